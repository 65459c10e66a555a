/*
 * Declares the Dagger subcomponent that injects a CalendarDatePickerActivity.
 */
package app.di2;

import dagger.android.AndroidInjector;
import features.calendar.ui.CalendarDatePickerActivity;

/*
 * Injection binding for: {@link CalendarDatePickerActivity}
 */
@dagger.Subcomponent
public interface CalendarDatePickerActivitySubcomponent extends AndroidInjector<CalendarDatePickerActivity> {
    /**
     * Dagger calls create with the activity instance to obtain its injector.
     */
    @dagger.Subcomponent.Factory
    interface CalendarDatePickerActivitySubcomponentFactory extends AndroidInjector.Factory<CalendarDatePickerActivity> {}
}
