package features.absence.planned.domain.usecases

import features.absence.planned.domain.models.PlannedAbsence
import v8.a_2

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
    ): a_2
}
