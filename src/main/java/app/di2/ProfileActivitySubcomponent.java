/*
 * Declares the Dagger subcomponent that injects a ProfileActivity.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.profile.ui.ProfileActivity;

/*
 * Injection binding for: {@link ProfileActivity}
 */
@dagger.Subcomponent
public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {
    /**
     * Dagger calls create with the activity to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface ProfileActivitySubcomponentFactory extends AndroidInjector.Factory<ProfileActivity> {}
}
