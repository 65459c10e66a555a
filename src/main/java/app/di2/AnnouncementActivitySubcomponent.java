package app.di2;

import dagger.android.AndroidInjector;
import features.dashboard.ui.AnnouncementActivity;

/*
 * Injection binding for: {@link AnnouncementActivity}
 */
public interface AnnouncementActivitySubcomponent extends AndroidInjector<AnnouncementActivity> {
    /**
     * Factory that Dagger uses to build the injector for AnnouncementActivity.
     */
    interface AnnouncementActivitySubcomponentFactory extends AndroidInjector.Factory<AnnouncementActivity> {}
}
