package app.di2;

import dagger.android.AndroidInjector;
import features.absence.planned.ui.details.EditablePlannedAbsenceJourneyActivity;

/**
 * Injector for EditablePlannedAbsenceJourneyActivity; the Builder supplies its factory.
 */
public interface EditablePlannedAbsenceJourneyActivitySubcomponent extends AndroidInjector<EditablePlannedAbsenceJourneyActivity> {

    public interface Builder extends AndroidInjector.Factory<EditablePlannedAbsenceJourneyActivity> {
    }
}
