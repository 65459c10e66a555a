package app.di2;

import dagger.android.AndroidInjector;
import features.calendar.prototype.PrototypePlannerActivity;

/*
 * Injection binding for: {@link PrototypePlannerActivity}
 */
public interface PrototypePlannerActivitySubcomponent extends AndroidInjector<PrototypePlannerActivity> {
    /**
     * Factory that Dagger uses to build the injector for PrototypePlannerActivity instances.
     */
    interface PrototypePlannerActivitySubcomponentFactory extends AndroidInjector.Factory<PrototypePlannerActivity> {}
}
