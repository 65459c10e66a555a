/*
 * Declares the work behind planned-absence details: identifying the logged-in user, loading an
 * absence with its conflicts and profile, deleting, updating, validating and saving it, and
 * computing duration and conflicts for a range. Remote results and failures come back as RxJava
 * Single or Completable.
 */
package features.absence.planned.ui.details

import features.absence.common.domain.models.AbsencePoint
import features.absence.planned.domain.models.PlannedAbsence
import features.profile.domain.models.Contract
import features.profile.domain.models.Profile
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface PlannedAbsenceInteractor {

    fun isLoggedUserManagerOrAdmin(): Boolean
    fun getLoggedUserId(): Int
    fun loadAbsenceDetails(employeeId: String, absenceId: String): Single<PlannedAbsenceViewModel>
    fun deleteAbsence(plannedAbsence: PlannedAbsence): Completable
    fun updateAbsence(employeeId: String, plannedAbsence: PlannedAbsence): Completable
    fun validateAbsence(
        plannedAbsence: PlannedAbsence,
        profile: Profile
    ): Completable

    fun saveAbsence(absence: PlannedAbsence, employeeId: String): Completable
    fun getAbsenceConflicts(employeeId: String, start: AbsencePoint, end: AbsencePoint): Single<DurationAndConflictsViewModel>
    fun getContract(employeeId: String): Single<Contract>

}
