/*
 * Declares the Dagger subcomponent that injects a DatePickerFragment.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.absence.journey.common.ui.DatePickerFragment;

/*
 * Injection binding for: {@link DatePickerFragment}
 */
@dagger.Subcomponent
public interface DatePickerFragmentSubcomponent extends AndroidInjector<DatePickerFragment> {
    /**
     * Dagger calls create with the fragment instance to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface DatePickerFragmentSubcomponentFactory extends AndroidInjector.Factory<DatePickerFragment> {}
}
