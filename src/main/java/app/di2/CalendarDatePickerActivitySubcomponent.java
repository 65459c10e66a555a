package app.di2;

import dagger.android.AndroidInjector;
import features.calendar.ui.CalendarDatePickerActivity;

/*
 * Injection binding for: {@link CalendarDatePickerActivity}
 */
public interface CalendarDatePickerActivitySubcomponent extends AndroidInjector<CalendarDatePickerActivity> {
    /**
     * Factory that Dagger uses to build the injector for CalendarDatePickerActivity instances.
     */
    interface CalendarDatePickerActivitySubcomponentFactory extends AndroidInjector.Factory<CalendarDatePickerActivity> {}
}
