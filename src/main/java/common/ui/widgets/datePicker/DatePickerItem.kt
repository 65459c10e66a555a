/*
 * Kinds of cell in the picker's flat grid list: blank padding, a month header, a week-day label,
 * or a day.
 */
package common.ui.widgets.datePicker

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

@Suppress("unused")
sealed class DatePickerItem {
    object EmptyItem : DatePickerItem()
    data class Month(val yearMonth: YearMonth) : DatePickerItem()
    data class Date(val localDate: LocalDate) : DatePickerItem()
    data class WeekDay(val dayOfWeek: DayOfWeek) : DatePickerItem()
}
