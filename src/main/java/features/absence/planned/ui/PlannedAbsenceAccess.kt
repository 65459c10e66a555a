package features.absence.planned.ui

import v8.p_2
import java.time.LocalDate

interface PlannedAbsenceAccess {
    fun observeDayDetails(employeeId: Int, date: LocalDate): p_2<OtherAbsenceViewModel>
    /**
     * Permission flags the UI reads to show or hide add and delete actions.
     */
    val canAdd: Boolean
    val canDelete: Boolean
}
