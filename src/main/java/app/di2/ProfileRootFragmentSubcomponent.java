/*
 * Declares the Dagger subcomponent that injects a ProfileRootFragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.profile.ui.ProfileRootFragment;

/*
 * Injection binding for: {@link ProfileRootFragment}
 */
@dagger.Subcomponent
public interface ProfileRootFragmentSubcomponent extends AndroidInjector<ProfileRootFragment> {
    /**
     * Dagger calls create with the fragment to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface ProfileRootFragmentSubcomponentFactory extends AndroidInjector.Factory<ProfileRootFragment> {}
}
