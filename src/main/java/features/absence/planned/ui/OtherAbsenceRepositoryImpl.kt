/*
 * Loads one employee's absences for a requested day and attaches the latest planned absence from a
 * cache. It also tells callers whether the user may add or delete. observeDayDetails zips the
 * profile with the day's absences into an OtherAbsenceViewModel. buildOtherAbsences then takes the
 * newest requested date among the planned entries and asks the cache for a planned absence from
 * that date. A cached result becomes latestAbsenceForEAP; without one, the model passes on
 * unchanged.
 */
package features.absence.planned.ui

import absences.AbsenceFlattener
import common.settings.ProfileStore
import eap.presentation.PlannedAbsenceSource
import features.absence.lateness.domain.Lateness
import features.absence.planned.domain.models.PlannedAbsence
import features.absence.planned.domain.usecases.DailyAbsenceProvider
import features.absence.sickness.domain.Sickness
import features.profile.domain.models.Profile
import java.time.LocalDate
import javax.inject.Inject
import legacy.cyrevel.common.AbsenceUnion
import features.profile.utils.ProfileHelper
import profile.ProfileRepository
import absencesummary.AbsenceListPair
import io.reactivex.rxjava3.core.Single

class OtherAbsenceRepositoryImpl @Inject constructor(
    private val dataSource: ProfileRepository,
    private val cache: PlannedAbsenceSource,
    private val plannedAbsenceUseCase: DailyAbsenceProvider,
    private val profileStore: ProfileStore
) : PlannedAbsenceAccess {

    /**
     * latestAbsenceForEAP starts as null; buildOtherAbsences fills it later through copy.
     */
    private fun createViewModel(employeeProfile: Profile, absences: ArrayList<AbsenceUnion>) =
        OtherAbsenceViewModel(employeeProfile, null, absences)

    // Planned absences pass through; sickness and lateness items become null.
    private fun AbsenceUnion.toPlannedAbsence(): PlannedAbsence? = select(
        { asPlannedAbsence(it) },
        { mapSicknessToPlanned(it) },
        { mapLatenessToPlanned(it) }
    )

    /**
     * Sickness and lateness entries map to null and compare as LocalDate.MIN, so a dated planned
     * absence always wins over them.
     */
    private fun buildOtherAbsences(employeeId: Int, otherAbsences: OtherAbsenceViewModel): Single<OtherAbsenceViewModel> {
        val plannedAbsences: List<PlannedAbsence?> = otherAbsences.absenceUnions
            .map { it.toPlannedAbsence() }

        // Entry with the most recent requestedLocalDate; missing dates count as LocalDate.MIN.
        val latest: PlannedAbsence? = plannedAbsences.maxByOrNull { it?.requestedLocalDate ?: LocalDate.MIN }

        // Falls back to today in two cases: the list is empty, or the chosen entry has no
        // requested date. For example, this happens when every entry is sickness or lateness.
        val timeRequested: LocalDate = latest?.requestedLocalDate ?: LocalDate.now()

        // When the cache emits nothing, switchIfEmpty keeps the zipped model. Otherwise the cached
        // absence is wrapped as latestAbsenceForEAP.
        return cache.getPlannedAbsences(employeeId, timeRequested)
            .map { newerAbsence -> withLatestAbsence(otherAbsences, newerAbsence) }
            .switchIfEmpty(Single.just(otherAbsences))
    }

    private fun withLatestAbsence(otherAbsences: OtherAbsenceViewModel, newerAbsence: PlannedAbsence): OtherAbsenceViewModel {
        return otherAbsences.copy(latestAbsenceForEAP = AbsenceUnion(newerAbsence))
    }

    private fun fetchPlannedAbsences(employeeId: Int, requestedDate: LocalDate): Single<ArrayList<AbsenceUnion>> {
        return plannedAbsenceUseCase.findDaily(employeeId, requestedDate).map { toAbsenceUnions(it) }
    }

    /**
     * Current absences come first, then archived ones. The combined list is flattened by
     * AbsenceFlattener and each result is wrapped in an AbsenceUnion. An ArrayList matches the
     * view model's field type.
     */
    private fun toAbsenceUnions(pair: AbsenceListPair): ArrayList<AbsenceUnion> {
        return ArrayList(
            AbsenceFlattener.flatten(pair.currentAbsences + pair.archivedAbsences).map { AbsenceUnion(it) }
        )
    }

    private fun asPlannedAbsence(absence: PlannedAbsence): PlannedAbsence = absence
    private fun mapSicknessToPlanned(sickness: Sickness): PlannedAbsence? = null
    private fun mapLatenessToPlanned(lateness: Lateness): PlannedAbsence? = null

    /**
     * True only when the stored employee profile is an admin. False when no profile is stored.
     */
    override val canAdd: Boolean get() {
        return profileStore.employeeProfile?.let { ProfileHelper.isAdmin(it) } ?: false
    }

    /**
     * The profile and the day's absences are combined by zip, so if either Single fails, the whole
     * result fails before buildOtherAbsences runs.
     */
    override fun observeDayDetails(employeeId: Int, userRequestedDate: LocalDate): Single<OtherAbsenceViewModel> {
        return Single.zip(
            dataSource.getProfile(employeeId),
            fetchPlannedAbsences(employeeId, userRequestedDate)
        ) { profile, absences -> createViewModel(profile, absences) }
            .flatMap { otherAbsences -> buildOtherAbsences(employeeId, otherAbsences) }
    }

    /**
     * Requires a super user rather than an admin. False when no profile is stored.
     */
    override val canDelete: Boolean get() {
        return profileStore.employeeProfile?.let { ProfileHelper.isSuperUser(it) } ?: false
    }
}
