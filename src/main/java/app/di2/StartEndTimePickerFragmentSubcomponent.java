package app.di2;

import dagger.android.AndroidInjector;
import features.absence.journey.common.ui.StartEndTimePickerFragment;

/*
 * Injection binding for: {@link StartEndTimePickerFragment}
 */
public interface StartEndTimePickerFragmentSubcomponent extends AndroidInjector<StartEndTimePickerFragment> {
    /**
     * Factory that Dagger uses to build the injector for StartEndTimePickerFragment instances.
     */
    interface StartEndTimePickerFragmentSubcomponentFactory extends AndroidInjector.Factory<StartEndTimePickerFragment> {}
}
