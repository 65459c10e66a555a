/*
 * Declares the Dagger subcomponent that injects an OvertimeSummaryShellActivity.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.journey.toil.ui.summary.OvertimeSummaryShellActivity;

/*
 * Injection binding for: {@link OvertimeSummaryShellActivity}
 */
@dagger.Subcomponent
public interface OvertimeSummaryShellActivitySubcomponent extends AndroidInjector<OvertimeSummaryShellActivity> {
    /**
     * Dagger calls create with the activity instance to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface OvertimeSummaryShellActivitySubcomponentFactory extends AndroidInjector.Factory<OvertimeSummaryShellActivity> {}
}
