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
}
