/*
 * Declares the Dagger subcomponent that injects a PersonalDetailsFragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.profile.ui.details.PersonalDetailsFragment;

/*
 * Injection binding for: {@link PersonalDetailsFragment}
 */
@dagger.Subcomponent
public interface PersonalDetailsFragmentSubcomponent extends AndroidInjector<PersonalDetailsFragment> {
    /**
     * Dagger calls create with the fragment instance to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface PersonalDetailsFragmentSubcomponentFactory extends AndroidInjector.Factory<PersonalDetailsFragment> {}
}
