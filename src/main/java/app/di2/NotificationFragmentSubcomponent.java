/*
 * Declares the Dagger subcomponent that injects a NotificationFragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.notifications.ui.NotificationFragment;

/*
 * Injection binding for: {@link NotificationFragment}
 */
@dagger.Subcomponent
public interface NotificationFragmentSubcomponent extends AndroidInjector<NotificationFragment> {
    /**
     * Dagger calls create with the fragment instance to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface NotificationFragmentSubcomponentFactory extends AndroidInjector.Factory<NotificationFragment> {}
}
