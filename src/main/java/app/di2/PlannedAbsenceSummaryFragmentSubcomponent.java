/*
 * Declares the Dagger subcomponent whose factory creates the injector that fills
 * PlannedAbsenceSummaryFragment's injected members.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.planned.ui.record.fragments.PlannedAbsenceSummaryFragment;

@dagger.Subcomponent
public interface PlannedAbsenceSummaryFragmentSubcomponent
  extends AndroidInjector<PlannedAbsenceSummaryFragment> {
  @dagger.Subcomponent.Factory
  interface Builder extends AndroidInjector.Factory<PlannedAbsenceSummaryFragment> {
  }
}
