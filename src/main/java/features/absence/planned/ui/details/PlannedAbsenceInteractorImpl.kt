/*
 * Serves planned-absence details by delegating to injected use cases and repositories and by
 * reading the logged-in user from the profile store. Loading details zips two chains: the absence
 * followed by its conflict query, and the profile followed by its contract when one is linked.
 * Both chains must succeed before combineDetails builds the view model. Conflict lookups map a
 * duration result into a view model carrying an optional double-booking message. Employee ids
 * arrive as strings and are parsed with toInt, so a non-numeric id throws NumberFormatException.
 */
package features.absence.planned.ui.details

import app.absence.conflicts.DurationAndConflicts
import app.absence.conflicts.ToilAbsenceUseCase
import app.util3.WorkingTimePatterns
import app.util3.hasUnsetPatternEnd
import app.util3.hasUnsetPatternStart
import app.util3.isPatternEnabled
import absence.planned.util.endDate
import absence.planned.util.startDate
import absence.repository.ConflictRepository
import cyrevel.com.cyrevel.R
import common.settings.ProfileStore
import core.resources.StringProvider
import features.absence.common.domain.models.AbsencePoint
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.models.Conflict
import features.absence.planned.domain.models.PlannedAbsence
import features.absence.planned.domain.usecases.CreatePlannedAbsenceUseCase
import features.absence.planned.domain.usecases.PlannedAbsenceByIdUseCase
import features.absence.planned.domain.usecases.PlannedAbsenceSaver
import features.absence.planned.domain.usecases.PlannedAbsenceUseCase
import features.absence.planned.domain.usecases.UpdatePlannedAbsenceUseCase
import features.profile.domain.models.Contract
import features.profile.domain.models.Profile
import features.profile.utils.ProfileHelper
import profile.ProfileRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import javax.inject.Inject

class PlannedAbsenceInteractorImpl @Inject constructor(private val absenceUseCase: CreatePlannedAbsenceUseCase,
                                                       private val conflictsUseCase: PlannedAbsenceByIdUseCase,
                                                       private val contractUseCase: PlannedAbsenceSaver,
                                                       private val deleteAbsenceUseCase: PlannedAbsenceUseCase,
                                                       private val profileRepository: ProfileRepository,
                                                       private val conflictRepository: ConflictRepository,
                                                       private val toilAbsenceUseCase: ToilAbsenceUseCase,
                                                       private val updateAbsenceUseCase: UpdatePlannedAbsenceUseCase,
                                                       private val profileStore: ProfileStore,
                                                       private val resourceProvider: StringProvider) : PlannedAbsenceInteractor {

    /**
     * Returns false instead of failing when no employee profile is stored.
     */
    override fun isLoggedUserManagerOrAdmin() =
            profileStore.employeeProfile?.let { ProfileHelper.isAdminOrManager(it) } ?: false

    override fun getLoggedUserId() =
            profileStore.employeeProfile?.employeeId ?: -1

    /**
     * Single.zip emits only once both sources succeed, and an error from either becomes the
     * result's error. The toInt calls in both fetch helpers run as soon as this method is called,
     * so a bad id throws here rather than arriving as a Single error.
     */
    override fun loadAbsenceDetails(employeeId: String, absenceId: String) =
            Single.zip(
                    fetchAbsence(employeeId, absenceId),
                    fetchProfileAndContract(employeeId),
                    BiFunction(::combineDetails))

    override fun deleteAbsence(plannedAbsence: PlannedAbsence) =
            deleteAbsenceUseCase.execute(plannedAbsence)

    override fun updateAbsence(employeeId: String, plannedAbsence: PlannedAbsence) =
            conflictsUseCase.execute(employeeId.toInt(), plannedAbsence)

    /**
     * The three employment flags come from the profile passed in, but isManager comes from the
     * logged-in user's stored profile.
     */
    override fun validateAbsence(
            plannedAbsence: PlannedAbsence,
            profile: Profile
    ) =
            contractUseCase.save(
                    plannedAbsence = plannedAbsence,
                    hasVariableHours = ProfileHelper.isVariableHours(profile),
                    hasVariableDays = ProfileHelper.isVariableDays(profile),
                    hasLeaveEntitlement = ProfileHelper.hasLeaveEntitlement(profile),
                    isManager = profileStore.employeeProfile?.let { ProfileHelper.isAdminOrManager(it) } ?: false
            )

    /**
     * The first argument is the logged-in user's id, or -1 without a stored profile, and it is
     * passed separately from the absence's own userId.
     */
    override fun saveAbsence(absence: PlannedAbsence, employeeId: String) =
            updateAbsenceUseCase.execute(profileStore.employeeProfile?.employeeId ?: -1,
                    absence.userId, absence, employeeId)

    /**
     * A toInt failure inside buildConflictState happens within map, so it surfaces as an error of
     * the returned Single.
     */
    override fun getAbsenceConflicts(employeeId: String, presence: AbsencePoint, absence: AbsencePoint) =
            toilAbsenceUseCase.asSingle(employeeId, presence, absence)
                    .map { result ->
                        buildConflictState(employeeId, result)
                    }

    override fun getContract(employeeId: String) =
            profileRepository.getContract(employeeId)

    /**
     * Both logged-in-user flags fall back to false when no profile is stored.
     */
    private fun combineDetails(absence: Pair<PlannedAbsence, List<Conflict>>,
                               profileAndContract: Pair<Profile, Contract?>) =
            PlannedAbsenceViewModel(
                    plannedAbsence = absence.first,
                    conflicts = absence.second,
                    profile = profileAndContract.first,
                    contract = profileAndContract.second,
                    isLoggedUserAbsence = profileStore.employeeProfile?.let {
                        // True only when the ids match, for example stored employeeId 7 and
                        // absence userId 7.
                        it.employeeId == absence.first.userId
                    } ?: false,
                    isLoggedUserManagerOrAdmin = profileStore.employeeProfile?.let { ProfileHelper.isAdminOrManager(it) } ?: false)

    // Only the conflict belonging to this employee produces a double-booking warning
    private fun buildConflictState(employeeId: String, absenceDurationAndConflicts: DurationAndConflicts): DurationAndConflictsViewModel {
        // find keeps only the first match. If conflicts exist but none belong to this employee, no
        // message is built, while the full list still goes to the view model.
        val conflict = absenceDurationAndConflicts.conflicts.find { it.employeeId == employeeId.toInt()  }
        val durationValue = absenceDurationAndConflicts.absenceDuration.duration
        val conflictList = absenceDurationAndConflicts.conflicts
        // Defaults to false when the duration carries no working-time pattern.
        val bothPublicHolidays = absenceDurationAndConflicts.absenceDuration.workingTimePattern?.let { WorkingTimePatterns.bothPublicHolidays(it) } ?: false
        val isPatternEnabled = absenceDurationAndConflicts.absenceDuration.isPatternEnabled
        val startDateStartTimeNotSet = absenceDurationAndConflicts.absenceDuration.hasUnsetPatternEnd
        val endDateStartEndTimeNotSet = absenceDurationAndConflicts.absenceDuration.hasUnsetPatternStart

        val conflictMessage: String? = conflict?.let {
            // Example: logged-in id 7 viewing employee "7" gets the own warning, while id 3
            // viewing employee "12" gets the subordinate warning with that conflict's firstName.
            if (profileStore.employeeProfile?.employeeId == it.employeeId) {
                resourceProvider.getString(R.string.double_booking_warning)
            } else {
                resourceProvider.getString(R.string.double_booking_warning_subordinate, it.firstName)
            }
        }

        return DurationAndConflictsViewModel(durationValue, conflictList, bothPublicHolidays,
                isPatternEnabled, startDateStartTimeNotSet, endDateStartEndTimeNotSet,
                conflictMessage)
    }

    /**
     * Loads the absence, then chains fetchConflictsExcluding with that absence's id, employee and
     * start and end dates, and emits the absence paired with the returned list.
     */
    private fun fetchAbsence(employeeId: String, absenceId: String) =
            absenceUseCase.execute(
                    employeeId.toInt(),
                    "",
                    AbsenceType.Holiday(),
                    absenceId)
                    .flatMap { absence ->
                        conflictRepository.fetchConflictsExcluding(absence.id, employeeId.toInt(), absence.startDate, absence.endDate)
                                .map { absence to it }
                    }

    private fun fetchProfileAndContract(employeeId: String): Single<Pair<Profile, Contract?>> =
            profileRepository.getProfile(employeeId.toInt()).flatMap { profile ->
                profile.contractHal?.let {
                    profileRepository.getContract(it).map { contract -> Pair<Profile, Contract?>(profile, contract) }
                } ?: Single.just(Pair<Profile, Contract?>(profile, null))
            }

}
