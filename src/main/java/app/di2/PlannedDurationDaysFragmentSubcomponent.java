package app.di2;

import dagger.android.AndroidInjector;
import features.absence.planned.ui.record.fragments.DurationDaysFragment;

/*
 * Injection binding for: {@link DurationDaysFragment}
 */
public interface PlannedDurationDaysFragmentSubcomponent extends AndroidInjector<DurationDaysFragment> {
    /**
     * Factory for the planned-record DurationDaysFragment, distinct from the journey-common class
     * with the same name.
     */
    interface PlannedDurationDaysFragmentSubcomponentFactory extends AndroidInjector.Factory<DurationDaysFragment> {}
}
