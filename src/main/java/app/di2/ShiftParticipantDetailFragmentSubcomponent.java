/*
 * Declares the Dagger subcomponent whose factory creates the injector for
 * ShiftParticipantDetailFragment's injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.rotaplus.ShiftParticipantDetailFragment;

@dagger.Subcomponent
public interface ShiftParticipantDetailFragmentSubcomponent
  extends AndroidInjector<ShiftParticipantDetailFragment> {
  @dagger.Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<ShiftParticipantDetailFragment> {
  }
}
