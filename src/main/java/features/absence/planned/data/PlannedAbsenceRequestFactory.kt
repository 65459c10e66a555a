package features.absence.planned.data

import features.absence.planned.domain.models.PlannedAbsence
import v8.a_2

/**
 * Both calls build their target from fields of the absence itself.
 */
interface PlannedAbsenceRequestFactory {
    fun updateDuration(absence: PlannedAbsence): a_2

    fun declineAbsence( absence: PlannedAbsence,  reason: String): a_2
}
