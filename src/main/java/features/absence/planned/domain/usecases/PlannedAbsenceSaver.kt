package features.absence.planned.domain.usecases

import features.absence.planned.domain.models.PlannedAbsence
import io.reactivex.rxjava3.core.Completable

/**
 * Persists an edited planned absence; the change flags pick which repository call runs.
 */
interface PlannedAbsenceSaver {
    fun asCompletable(
        absence: PlannedAbsence,
        startChanged: Boolean,
        endChanged: Boolean = false,
        adjustDuration: Boolean,
        adjustDeduction: Boolean = false
    ): Completable

    /**
     * Saves an absence whose dates are unchanged, with the flags taken from the employee's
     * contract: variable hours or days adjust the duration, and a manager of someone with a leave
     * entitlement adjusts the deduction.
     */
    fun save(
        plannedAbsence: PlannedAbsence,
        hasVariableHours: Boolean,
        hasVariableDays: Boolean,
        hasLeaveEntitlement: Boolean,
        isManager: Boolean
    ): Completable = asCompletable(
        absence = plannedAbsence,
        startChanged = false,
        endChanged = false,
        adjustDuration = hasVariableHours || hasVariableDays,
        adjustDeduction = hasLeaveEntitlement && isManager
    )
}
