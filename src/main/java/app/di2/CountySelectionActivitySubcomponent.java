/*
 * Declares the Dagger subcomponent that injects a CountySelectionActivity.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.profile.ui.details.CountySelectionActivity;

/*
 * Injection binding for: {@link CountySelectionActivity}
 */
@dagger.Subcomponent
public interface CountySelectionActivitySubcomponent extends AndroidInjector<CountySelectionActivity> {
    /**
     * Dagger calls create with the activity instance to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface CountySelectionActivitySubcomponentFactory extends AndroidInjector.Factory<CountySelectionActivity> {}
}
