package features.absence.planned.data

import absencesummary.AbsenceListPair
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.planned.domain.models.PlannedAbsence
import java.time.LocalDate
import v8.a_2
import v8.p_2

/**
 * Absences are looked up by Int id, by guid string, or by full URL.
 */
interface OtherAbsenceRepository {

    fun getPlannedAbsenceById(
        employeeId: Int,
        absenceId: Int
    ): p_2<PlannedAbsence>

    fun getOtherPlannedAbsence(employeeId: Int, guid: String): p_2<BaseAbsence.OtherPlanned>

    fun getOtherPlannedAbsenceByUrl(url: String): p_2<BaseAbsence.OtherPlanned>

    fun getAbsenceSummary(employeeId: Int, date: LocalDate): p_2<AbsenceListPair>

    fun submitAbsence(absence: PlannedAbsence): a_2

    fun getPlannedAbsenceByGuid(employeeId: Int, absenceId: String): p_2<PlannedAbsence>

    fun updateAbsence(absence: PlannedAbsence): a_2

    fun deleteAbsenceByUrl(url: String): a_2

    fun cancelAbsence(absence: PlannedAbsence): a_2

    fun approveAbsence(absence: PlannedAbsence): a_2

    fun confirmAbsence(absence: PlannedAbsence): a_2

    fun archiveAbsence(absence: PlannedAbsence): a_2

    fun rejectAbsence(absence: PlannedAbsence): a_2

    /**
     * Declining takes a URL and a reason, not the absence itself, unlike the other status changes.
     */
    fun declineAbsence(url: String, reason: String): a_2

    fun uploadAbsence(absence: PlannedAbsence): a_2
}
