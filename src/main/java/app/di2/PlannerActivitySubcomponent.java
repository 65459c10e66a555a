/*
 * Declares the Dagger subcomponent that injects a PlannerActivity.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.calendar.ui.PlannerActivity;

/*
 * Injection binding for: {@link PlannerActivity}
 */
@dagger.Subcomponent
public interface PlannerActivitySubcomponent extends AndroidInjector<PlannerActivity> {
    /**
     * Dagger calls create with the activity to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface PlannerActivitySubcomponentFactory extends AndroidInjector.Factory<PlannerActivity> {}
}
