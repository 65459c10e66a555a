/*
 * Declares the Dagger subcomponent that injects a NotificationShellActivity.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.notifications.ui.NotificationShellActivity;

/*
 * Injection binding for: {@link NotificationShellActivity}
 */
@dagger.Subcomponent
public interface NotificationShellActivitySubcomponent extends AndroidInjector<NotificationShellActivity> {
    /**
     * Dagger calls create with the activity instance to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface NotificationShellActivitySubcomponentFactory extends AndroidInjector.Factory<NotificationShellActivity> {}
}
