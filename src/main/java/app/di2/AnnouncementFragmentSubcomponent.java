/*
 * Declares the Dagger subcomponent that injects an AnnouncementFragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.dashboard.ui.AnnouncementFragment;

/*
 * Injection binding for: {@link AnnouncementFragment}
 */
@dagger.Subcomponent
public interface AnnouncementFragmentSubcomponent extends AndroidInjector<AnnouncementFragment> {
    /**
     * Dagger calls create with the fragment instance to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface AnnouncementFragmentSubcomponentFactory extends AndroidInjector.Factory<AnnouncementFragment> {}
}
