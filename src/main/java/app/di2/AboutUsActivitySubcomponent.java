/*
 * Declares the Dagger subcomponent that injects an AboutUsActivity.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.aboutus.ui.AboutUsActivity;

/*
 * Injection binding for: {@link AboutUsActivity}
 */
@dagger.Subcomponent
public interface AboutUsActivitySubcomponent extends AndroidInjector<AboutUsActivity> {
    /**
     * Dagger calls create with the activity to get its injector.
     */
    @dagger.Subcomponent.Factory
    interface AboutUsActivitySubcomponentFactory extends AndroidInjector.Factory<AboutUsActivity> {}
}
