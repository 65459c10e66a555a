/*
 * Declares the Dagger subcomponent that injects a Dashboard2021Activity.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.dashboard2.Dashboard2021Activity;

/*
 * Injection binding for: {@link Dashboard2021Activity}
 */
@dagger.Subcomponent
public interface Dashboard2021ActivitySubcomponent extends AndroidInjector<Dashboard2021Activity> {
    /**
     * Dagger calls create with the activity instance to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface Dashboard2021ActivitySubcomponentFactory extends AndroidInjector.Factory<Dashboard2021Activity> {}
}
