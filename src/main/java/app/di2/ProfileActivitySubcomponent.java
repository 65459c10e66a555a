package app.di2;

import dagger.android.AndroidInjector;
import features.profile.ui.ProfileActivity;

/*
 * Injection binding for: {@link ProfileActivity}
 */
public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {
    /**
     * Factory that Dagger uses to build the injector for ProfileActivity.
     */
    interface ProfileActivitySubcomponentFactory extends AndroidInjector.Factory<ProfileActivity> {}
}
