/*
 * Declares the Dagger subcomponent that injects a StartEndTimePickerFragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.journey.common.ui.StartEndTimePickerFragment;

/*
 * Injection binding for: {@link StartEndTimePickerFragment}
 */
@dagger.Subcomponent
public interface StartEndTimePickerFragmentSubcomponent extends AndroidInjector<StartEndTimePickerFragment> {
    /**
     * Dagger calls create with the fragment instance to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface StartEndTimePickerFragmentSubcomponentFactory extends AndroidInjector.Factory<StartEndTimePickerFragment> {}
}
