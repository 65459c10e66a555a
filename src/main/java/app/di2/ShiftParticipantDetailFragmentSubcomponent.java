package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.rotaplus.ShiftParticipantDetailFragment;

/**
 * Injector for ShiftParticipantDetailFragment; its Builder creates one injector per fragment.
 */
public interface ShiftParticipantDetailFragmentSubcomponent
  extends AndroidInjector<ShiftParticipantDetailFragment> {
  interface Builder extends AndroidInjector.Factory<ShiftParticipantDetailFragment> {
  }
}
