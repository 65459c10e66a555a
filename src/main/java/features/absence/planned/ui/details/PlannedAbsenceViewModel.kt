/*
 * Holds what the details screen needs about one planned absence and lets callers branch on whether
 * it is a holiday.
 */
package features.absence.planned.ui.details

import absence.planned.util.isHoliday
import features.absence.common.domain.models.Conflict
import features.absence.planned.domain.models.PlannedAbsence
import features.profile.domain.models.Contract
import features.profile.domain.models.Profile

data class PlannedAbsenceViewModel(
    val plannedAbsence: PlannedAbsence,
    var conflicts: List<Conflict>,
    val profile: Profile,
    val contract: Contract?,
    val isLoggedUserAbsence: Boolean,
    val isLoggedUserManagerOrAdmin: Boolean
) {

    fun ifHoliday(
        onHoliday: (PlannedAbsence) -> Unit,
        onNotHoliday: (PlannedAbsence) -> Unit
    ) {
        if (plannedAbsence.isHoliday) {
            onHoliday(plannedAbsence)
        } else {
            onNotHoliday(plannedAbsence)
        }
    }

    /**
     * Uses the same branch as ifHoliday but returns the chosen callback's result, so both
     * callbacks must yield the same T.
     */
    fun <T> fold(
        onHoliday: (PlannedAbsence) -> T,
        onNotHoliday: (PlannedAbsence) -> T
    ): T {
        return when (plannedAbsence.isHoliday) {
            true -> onHoliday(plannedAbsence)
            false -> onNotHoliday(plannedAbsence)
        }
    }

    /**
     * Someone who is neither manager nor admin of the absence needs a manager to confirm it.
     */
    fun requiresManagerConfirmation(): Boolean = !isLoggedUserManagerOrAdmin
}
