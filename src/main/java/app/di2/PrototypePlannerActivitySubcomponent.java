/*
 * Declares the Dagger subcomponent that injects a PrototypePlannerActivity.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.calendar.prototype.PrototypePlannerActivity;

/*
 * Injection binding for: {@link PrototypePlannerActivity}
 */
@dagger.Subcomponent
public interface PrototypePlannerActivitySubcomponent extends AndroidInjector<PrototypePlannerActivity> {
    /**
     * Dagger calls create with the activity instance to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface PrototypePlannerActivitySubcomponentFactory extends AndroidInjector.Factory<PrototypePlannerActivity> {}
}
