/*
 * Declares the Dagger subcomponent that injects a MandatoryLeaveSummaryActivity.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.planned.ui.details.mandatory.MandatoryLeaveSummaryActivity;

/*
 * Injection binding for: {@link MandatoryLeaveSummaryActivity}
 */
@dagger.Subcomponent
public interface MandatoryLeaveSummaryActivitySubcomponent extends AndroidInjector<MandatoryLeaveSummaryActivity> {
    /**
     * Dagger calls create with the activity instance to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface MandatoryLeaveSummaryActivitySubcomponentFactory extends AndroidInjector.Factory<MandatoryLeaveSummaryActivity> {}
}
