/*
 * Contract for getting at most one planned absence for a user from an offset date.
 */
package eap.presentation

import features.absence.planned.domain.models.PlannedAbsence
import java.time.LocalDate
import io.reactivex.rxjava3.core.Maybe

interface PlannedAbsenceSource {
    fun getPlannedAbsences(userId: Int, offsetDate: LocalDate): Maybe<PlannedAbsence>
}
