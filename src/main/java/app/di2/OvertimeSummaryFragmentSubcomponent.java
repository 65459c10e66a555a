/*
 * Declares the Dagger subcomponent that injects an OvertimeSummaryFragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.journey.toil.ui.summary.OvertimeSummaryFragment;

/*
 * Injection binding for: {@link OvertimeSummaryFragment}
 */
@dagger.Subcomponent
public interface OvertimeSummaryFragmentSubcomponent extends AndroidInjector<OvertimeSummaryFragment> {
    /**
     * Dagger calls create with the fragment instance to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface OvertimeSummaryFragmentSubcomponentFactory extends AndroidInjector.Factory<OvertimeSummaryFragment> {}
}
