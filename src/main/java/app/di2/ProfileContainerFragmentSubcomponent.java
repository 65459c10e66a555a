/*
 * Declares the Dagger subcomponent that injects a ProfileContainerFragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.profile.ui.ProfileContainerFragment;

/*
 * Injection binding for: {@link ProfileContainerFragment}
 */
@dagger.Subcomponent
public interface ProfileContainerFragmentSubcomponent extends AndroidInjector<ProfileContainerFragment> {
    /**
     * Dagger calls create with the fragment instance to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface ProfileContainerFragmentSubcomponentFactory extends AndroidInjector.Factory<ProfileContainerFragment> {}
}
