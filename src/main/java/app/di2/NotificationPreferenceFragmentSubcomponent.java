package app.di2;

import dagger.android.AndroidInjector;
import features.preferences.NotificationPreferenceFragment;

/*
 * Injection binding for: {@link NotificationPreferenceFragment}
 */
public interface NotificationPreferenceFragmentSubcomponent extends AndroidInjector<NotificationPreferenceFragment> {
    /**
     * Factory that Dagger uses to build the injector for NotificationPreferenceFragment instances.
     */
    interface NotificationPreferenceFragmentSubcomponentFactory extends AndroidInjector.Factory<NotificationPreferenceFragment> {}
}
