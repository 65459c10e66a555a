/*
 * Declares the Dagger subcomponent that injects a NotificationPreferenceFragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.preferences.NotificationPreferenceFragment;

/*
 * Injection binding for: {@link NotificationPreferenceFragment}
 */
@dagger.Subcomponent
public interface NotificationPreferenceFragmentSubcomponent extends AndroidInjector<NotificationPreferenceFragment> {
    /**
     * Dagger calls create with the fragment instance to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface NotificationPreferenceFragmentSubcomponentFactory extends AndroidInjector.Factory<NotificationPreferenceFragment> {}
}
