/*
 * Declares the Dagger subcomponent that injects a RecordPlannedAbsenceActivity.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.planned.ui.record.RecordPlannedAbsenceActivity;

/*
 * Injection binding for: {@link RecordPlannedAbsenceActivity}
 */
@dagger.Subcomponent
public interface RecordPlannedAbsenceActivitySubcomponent extends AndroidInjector<RecordPlannedAbsenceActivity> {
    /**
     * Dagger calls create with the activity instance to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface RecordPlannedAbsenceActivitySubcomponentFactory extends AndroidInjector.Factory<RecordPlannedAbsenceActivity> {}
}
