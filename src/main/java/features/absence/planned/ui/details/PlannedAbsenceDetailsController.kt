/*
 * Declares the observable details state and the load, filter and clear calls behind it.
 */
package features.absence.planned.ui.details

import androidx.lifecycle.LiveData

interface PlannedAbsenceDetailsController {
    val state: LiveData<PlannedAbsenceDetailsState>

    fun load()
    fun setFilters(filters: Map<String, String?>?)
    fun clear()
}
