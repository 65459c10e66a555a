/*
 * Declares the Dagger subcomponent that injects an AbsenceConflictActivity.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.journey.common.ui.AbsenceConflictActivity;

/*
 * Injection binding for: {@link AbsenceConflictActivity}
 */
@dagger.Subcomponent
public interface AbsenceConflictActivitySubcomponent extends AndroidInjector<AbsenceConflictActivity> {
    /**
     * Dagger calls create with the activity instance to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface AbsenceConflictActivitySubcomponentFactory extends AndroidInjector.Factory<AbsenceConflictActivity> {}
}
