/*
 * Turns the string parameters of an absence push notification into an AbsenceNotification that
 * says how the notification should be shown. Both public methods start from loadAbsence. It loads
 * the profile and rejects profiles without a period setting, then loads the planned absence and
 * rejects any that is not APPROVED or PENDING. Each failed check becomes an Rx error.
 * loadConflicts then pairs the absence with its conflicts, while approveAbsence deducts the
 * entitlement. Errors never reach the subscriber: they are logged and mapped to the
 * NON_INTERACTIVE or ERROR state.
 */
package absence.notification

import absence.repository.ConflictRepository
import app.util3.toSingle
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsParameter
import common.analytics.AnalyticsTracker
import common.rx.SchedulerProvider
import features.absence.planned.data.PlannedAbsenceRepository
import features.absence.planned.domain.models.AbsenceStatus
import features.absence.planned.domain.models.PlannedAbsence
import features.profile.domain.models.Profile
import features.profile.utils.ProfileHelper
import features.pushmessages.domain.AbsenceResponseMethod
import features.pushmessages.ui.AbsenceNotificationState
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.zipWith
import javax.inject.Inject
import timber.log.Timber
import profile.ProfileRepository

/**
* Used to process all actions related to absence that can be performed from notifications
* throughout the app
*/
class AbsenceActionsImpl @Inject constructor(private val absenceRepository: PlannedAbsenceRepository,
                                             private val profileSource: ProfileRepository,
                                             private val conflictsRepository: ConflictRepository,
                                             private val analytics: AnalyticsTracker,
                                             private val schedulers: SchedulerProvider)
    : AbsenceActions {

    /**
     * Loads all the conflicts for a specific absence, using the conflict link of the absence.
     */
    override fun loadConflicts(params: Map<String, String>): Single<AbsenceNotification> {
        // Parsed when the method is called, outside the chain, so a non-numeric localId throws
        // here rather than becoming a NON_INTERACTIVE result.
        val id = parseIntParam(params, "localId")

        // The work is subscribed on the io scheduler, and the result is not moved to another
        // scheduler here.
        return loadAbsence(params)
                .subscribeOn(schedulers.io())
                .flatMap { fetchConflicts(it) }
                .map { buildInitialState(id, params, it) }
                .onErrorReturn { onConflictError(id, params, it) }

    }

    override fun approveAbsence(params: Map<String, String>): Single<AbsenceNotification> {

        // Logged as soon as the method is called, before the Single is subscribed and whether or
        // not the approval succeeds.
        analytics.logEvent(AnalyticsEvent.APPROVE_ABSENCE,
                AnalyticsParameter.VIA to AbsenceResponseMethod.PUSH_NOTIFICATION.apiName)

        // "id" feeds the profile and absence lookups and the deduction, while "localId" only tags
        // the resulting notification; a missing key gives 0.
        val nativeId = parseIntParam(params, "id")
        val localId = parseIntParam(params, "localId")

        // APPROVED is emitted only after the deduction Completable completes; a failure in
        // loading, in the checks or in the deduction yields ERROR instead.
        return loadAbsence(params)
                .subscribeOn(schedulers.io())
                .flatMapCompletable { buildApproveRequest(nativeId, it) }
                .andThen(Single.just(AbsenceNotification(localId, params, null, AbsenceNotificationState.APPROVED)))
                .onErrorReturn { onApproveError(localId, params, it) }
    }

    /************** HELPER **************/

    private fun loadAbsence(params: Map<String, String>): Single<PlannedAbsence> {

        val id = parseIntParam(params, "id")
        val dataUrl = params["dataUrl"] ?: ""

        // doOnSuccess runs the check before flatMap, so a profile without a period setting fails
        // the chain before any absence request is made.
        return profileSource.getProfile(id)
                .doOnSuccess { checkFixedWorker(it) }
                .flatMap { fetchAbsence(id, dataUrl, it) }

    }

    private fun checkFixedWorker(profile: Profile) {
        if (!ProfileHelper.hasPeriodSetting(profile))
            throw IllegalStateException("Cannot make interactive notification for non fixed worker")
    }

    /**
     * Throws unless the status is APPROVED or PENDING; throwing inside doOnSuccess turns into an
     * error signal for the chain.
     */
    private fun checkNotDeclined(absence: PlannedAbsence) {
        if (!(absence.absenceStatus in listOf(AbsenceStatus.APPROVED, AbsenceStatus.PENDING)))
            throw IllegalStateException("Absence has already been declined")
    }

    private fun fetchAbsence(id: Int, dataUrl: String,
                             profile: Profile): Single<PlannedAbsence> {
        return absenceRepository.getPlannedAbsence(id, dataUrl)
                .doOnSuccess { checkNotDeclined(it) }

    }

    // Pairs the absence with the conflicts found through its conflict link
    private fun fetchConflicts(absence: PlannedAbsence) =
            absence.toSingle().zipWith(conflictsRepository.fetchConflicts(
                    absence.links?.conflicts ?: throw IllegalStateException("No conflict link provided for annual leave")))

    private fun buildApproveRequest(id: Int, absence: PlannedAbsence): CompletableSource {
        return absenceRepository.deductEntitlement(id, absence.id, absence.deductions)
    }

    /**
     * conflictCount is the size of the returned conflict list; for example, three conflicts give
     * INITIAL with conflictCount 3.
     */
    private fun buildInitialState(id: Int, params: Map<String, String>,
                                  dualStream: Pair<PlannedAbsence, List<*>>): AbsenceNotification {

        return AbsenceNotification(id, params, dualStream.first, AbsenceNotificationState.INITIAL, dualStream.second.size)
    }

    /**
     * The error is only logged at debug level, the absence is dropped, and the notification falls
     * back to NON_INTERACTIVE.
     */
    private fun onConflictError(id: Int, params: Map<String, String>,
                                error: Throwable): AbsenceNotification {

        Timber.d(error)

        return AbsenceNotification(id, params, null, AbsenceNotificationState.NON_INTERACTIVE)
    }

    private fun onApproveError(id: Int, params: Map<String, String>,
                               error: Throwable): AbsenceNotification {

        Timber.d(error)
        return AbsenceNotification(id, params, null, AbsenceNotificationState.ERROR)
    }

    /**
     * Missing keys give 0, and a present but non-numeric value throws NumberFormatException from
     * toInt.
     */
    private fun parseIntParam(params: Map<String, String>, key: String): Int {
        return params[key]?.toInt() ?: 0
    }
}
