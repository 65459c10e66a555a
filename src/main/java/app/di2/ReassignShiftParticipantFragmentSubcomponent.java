/*
 * Declares a subcomponent whose Builder takes a ReassignShiftParticipantFragment and returns an
 * AndroidInjector that fills its injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.rotas.rotaplus.ReassignShiftParticipantFragment;

@dagger.Subcomponent
public interface ReassignShiftParticipantFragmentSubcomponent extends AndroidInjector<ReassignShiftParticipantFragment> {

    @dagger.Subcomponent.Factory

    public interface Builder extends AndroidInjector.Factory<ReassignShiftParticipantFragment> {
    }
}
