/*
 * Declares the Dagger subcomponent that injects an AnnouncementActivity.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.dashboard.ui.AnnouncementActivity;

/*
 * Injection binding for: {@link AnnouncementActivity}
 */
@dagger.Subcomponent
public interface AnnouncementActivitySubcomponent extends AndroidInjector<AnnouncementActivity> {
    /**
     * Dagger calls create with the activity instance to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface AnnouncementActivitySubcomponentFactory extends AndroidInjector.Factory<AnnouncementActivity> {}
}
