/*
 * Declares the Dagger subcomponent that injects a PaidPageFragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.journey.toil.ui.summary.pages.PaidPageFragment;

/*
 * Injection binding for: {@link PaidPageFragment}
 */
@dagger.Subcomponent
public interface PaidPageFragmentSubcomponent extends AndroidInjector<PaidPageFragment> {
    /**
     * Dagger calls create with the fragment instance to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface PaidPageFragmentSubcomponentFactory extends AndroidInjector.Factory<PaidPageFragment> {}
}
