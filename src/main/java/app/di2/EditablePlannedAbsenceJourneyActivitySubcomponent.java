/*
 * Declares a subcomponent whose Builder takes an EditablePlannedAbsenceJourneyActivity and returns
 * an AndroidInjector that fills the activity's injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.planned.ui.details.EditablePlannedAbsenceJourneyActivity;

@dagger.Subcomponent
public interface EditablePlannedAbsenceJourneyActivitySubcomponent extends AndroidInjector<EditablePlannedAbsenceJourneyActivity> {

    @dagger.Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<EditablePlannedAbsenceJourneyActivity> {
    }
}
