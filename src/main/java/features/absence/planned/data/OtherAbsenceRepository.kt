/*
 * Declares repository operations for other planned absences: lookups by numeric id, guid or URL, a
 * per-date summary, and status changes. Most state changes take the whole PlannedAbsence and
 * return a Completable; declineAbsence instead takes a URL and reason text, and deleteAbsenceByUrl
 * takes only a URL.
 */
package features.absence.planned.data

import absencesummary.AbsenceListPair
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.planned.domain.models.PlannedAbsence
import java.time.LocalDate
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface OtherAbsenceRepository {

    fun getPlannedAbsenceById(
        employeeId: Int,
        absenceId: Int
    ): Single<PlannedAbsence>

    fun getOtherPlannedAbsence(employeeId: Int, guid: String): Single<BaseAbsence.OtherPlanned>

    fun getOtherPlannedAbsenceByUrl(url: String): Single<BaseAbsence.OtherPlanned>

    fun getAbsenceSummary(employeeId: Int, date: LocalDate): Single<AbsenceListPair>

    fun submitAbsence(absence: PlannedAbsence): Completable

    /**
     * The String-id counterpart of getPlannedAbsenceById, yielding the same PlannedAbsence type.
     */
    fun getPlannedAbsenceByGuid(employeeId: Int, absenceId: String): Single<PlannedAbsence>

    fun updateAbsence(absence: PlannedAbsence): Completable

    fun deleteAbsenceByUrl(url: String): Completable

    fun cancelAbsence(absence: PlannedAbsence): Completable

    fun approveAbsence(absence: PlannedAbsence): Completable

    fun confirmAbsence(absence: PlannedAbsence): Completable

    fun archiveAbsence(absence: PlannedAbsence): Completable

    fun rejectAbsence(absence: PlannedAbsence): Completable

    fun declineAbsence(url: String, reason: String): Completable

    fun uploadAbsence(absence: PlannedAbsence): Completable
}
