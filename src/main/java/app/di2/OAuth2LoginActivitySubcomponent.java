/*
 * Declares the Dagger subcomponent that injects an OAuth2LoginActivity.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.oauth2.ui.OAuth2LoginActivity;

/*
 * Injection binding for: {@link OAuth2LoginActivity}
 */
@dagger.Subcomponent
public interface OAuth2LoginActivitySubcomponent extends AndroidInjector<OAuth2LoginActivity> {
    /**
     * Dagger calls create with the activity to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface OAuth2LoginActivitySubcomponentFactory extends AndroidInjector.Factory<OAuth2LoginActivity> {}
}
