/*
 * Declares the Dagger subcomponent that injects a ToilPageFragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.journey.toil.ui.summary.pages.ToilPageFragment;

/*
 * Injection binding for: {@link ToilPageFragment}
 */
@dagger.Subcomponent
public interface ToilPageFragmentSubcomponent extends AndroidInjector<ToilPageFragment> {
    /**
     * Dagger calls create with the fragment instance to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface ToilPageFragmentSubcomponentFactory extends AndroidInjector.Factory<ToilPageFragment> {}
}
