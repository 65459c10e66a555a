package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.rotaplus.ReassignShiftParticipantFragment;

/**
 * Injector for ReassignShiftParticipantFragment; the Builder supplies its factory.
 */
public interface ReassignShiftParticipantFragmentSubcomponent extends AndroidInjector<ReassignShiftParticipantFragment> {

    public interface Builder extends AndroidInjector.Factory<ReassignShiftParticipantFragment> {
    }
}
