package app.di2;

import dagger.android.AndroidInjector;
import features.dashboard.ui.AnnouncementFragment;

/*
 * Injection binding for: {@link AnnouncementFragment}
 */
public interface AnnouncementFragmentSubcomponent extends AndroidInjector<AnnouncementFragment> {
    /**
     * Factory that Dagger uses to build the injector for AnnouncementFragment.
     */
    interface AnnouncementFragmentSubcomponentFactory extends AndroidInjector.Factory<AnnouncementFragment> {}
}
