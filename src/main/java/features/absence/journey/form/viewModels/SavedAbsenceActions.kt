package features.absence.journey.form.viewModels

import app.absence.request.AbsenceApi
import app.absence.request.AbsenceRequest
import app.absence.request2.AbsenceProvider
import app.absence.request2.AbsenceWriteApi
import b6.LatenessRepository
import common.settings.ProfileStore
import cyrevel.com.cyrevel.R
import features.absence.common.data.AbsenceDataSource2
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.common.domain.modelsV2.Duration
import features.absence.planned.data.PlannedAbsenceRepository
import features.profile.utils.ProfileHelper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Loads the saved absence that the form's arguments point at, and sends the update, approve,
 * cancel, decline and delete actions for it. Shared by the view models that open an absence which
 * already exists.
 */
class SavedAbsenceActions @Inject constructor(
    private val absenceProvider: AbsenceProvider,
    private val writeApi: AbsenceWriteApi,
    private val absenceDataSource: AbsenceDataSource2,
    private val settings: ProfileStore,
    private val absenceApi: AbsenceApi,
    private val latenessRepository: LatenessRepository,
    private val holidayRepository: PlannedAbsenceRepository,
) {

    /**
     * Id arguments load the employee's absence by its guid, Url arguments by its link. Any other
     * arguments name no saved absence, and give null.
     */
    fun load(args: RequestViewModel.Args?): Single<Pair<AbsenceType, BaseAbsence>>? = when (args) {
        is RequestViewModel.Args.Id ->
            absenceProvider.loadAbsence(args.employeeId, args.guid, args.type).map { args.type to it }
        is RequestViewModel.Args.Url ->
            absenceProvider.loadAbsenceSummary(args.url, args.type).map { args.type to it }
        else -> null
    }

    /**
     * Sends the form's request to the saved absence: a holiday through its own update call, other
     * absences and lateness to their edit link. Null for the kinds the server has no update for.
     */
    fun update(absence: BaseAbsence, request: AbsenceRequest): Completable? = when (request) {
        is AbsenceRequest.Holiday -> absenceApi.updateHolidayAbsence(absence.userId, absence.id, request.dateRange, request.notes)
        is AbsenceRequest.Other -> absenceApi.updateAbsence(absence.links.edit.orEmpty(), request.dateRange, request.duration, request.notes)
        is AbsenceRequest.Lateness -> latenessRepository.createAbsence(
            absence.links.edit.orEmpty(), request.localDate, request.duration as Duration.HoursAndMinutes, request.notes
        )
        else -> null
    }

    /**
     * A holiday the user may approve is approved with its own deductions, as the approve action of
     * its notification does.
     */
    fun approve(absence: BaseAbsence): Completable? = absence.links.approve?.takeIf { absence is BaseAbsence.Planned }?.let {
        holidayRepository.getPlannedAbsence(absence.userId.toInt(), absence.links.self.orEmpty())
            .flatMapCompletable { holidayRepository.deductEntitlement(absence.userId.toInt(), absence.id, it.deductions) }
    }

    /**
     * The cancel call takes no reason, so the reason the user typed is not sent.
     */
    fun cancel(absence: BaseAbsence): Completable = writeApi.cancelAbsence(absence.userId, absence.id)

    /**
     * The reason goes to the absence's decline link. Without that link the absence cannot be
     * declined, and the call fails.
     */
    fun decline(absence: BaseAbsence, reason: String): Completable =
        absence.links.decline?.let { absenceDataSource.declineAbsence(it, mapOf("reason" to reason)) }
            ?: Completable.error(IllegalStateException("Absence ${absence.id} has no decline link"))

    fun delete(absence: BaseAbsence): Completable = writeApi.delete(absence.id)

    /**
     * Pending and approved absences can still be cancelled.
     */
    fun cancelState(absence: BaseAbsence): Pair<Boolean, Int?> =
        if (absence.status == Absence.Status.PENDING || absence.status == Absence.Status.APPROVED) true to R.string.Cancel
        else false to null

    /**
     * Only an approver declines, and only someone else's absence. The form shows decline or cancel
     * on the same button, so a declinable absence offers decline.
     */
    fun declineState(absence: BaseAbsence): Pair<Boolean, Int?> {
        val approver = settings.employeeProfile?.let { ProfileHelper.isAdminOrManager(it) && absence.userId != it.employeeId.toString() } ?: false
        return if (approver && absence.status == Absence.Status.PENDING) true to R.string.Decline else false to null
    }
}
