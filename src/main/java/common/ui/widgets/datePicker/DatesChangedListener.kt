/*
 * Callback the adapter invokes with the start and end of each selection.
 */
package common.ui.widgets.datePicker

import java.time.LocalDate

interface DatesChangedListener {
    fun onDatesChanged(startDate: LocalDate, endDate: LocalDate)
}
