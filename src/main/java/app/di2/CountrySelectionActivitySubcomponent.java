/*
 * Declares the Dagger subcomponent that injects a CountrySelectionActivity.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.profile.ui.details.CountrySelectionActivity;

/*
 * Injection binding for: {@link CountrySelectionActivity}
 */
@dagger.Subcomponent
public interface CountrySelectionActivitySubcomponent extends AndroidInjector<CountrySelectionActivity> {
    /**
     * Dagger calls create with the activity instance to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface CountrySelectionActivitySubcomponentFactory extends AndroidInjector.Factory<CountrySelectionActivity> {}
}
