package app.absence.request2

import androidx.compose.runtime.internal.StabilityInferred
import app.pay.PayEntry
import app.util3.toLocalDatePair
import common.settings.ProfileStore
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.common.domain.modelsV2.Duration
import features.absence.planned.domain.models.HolidayPeriod
import features.absence.sickness.document.data.MedicalDocument
import features.employees.domain.models.EmployeeSummary
import features.profile.utils.ProfileHelper
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.rxjava3.core.Observable

/**
 * Default implementation of the [AbsenceConflictChecker].
 * Compares an existing absence against the latest request details.
 */
@StabilityInferred(parameters = 0)
class DefaultAbsenceConflictChecker @Inject constructor(
    profileStore: ProfileStore
): AbsenceConflictChecker {

    /**
     * Throttle window in milliseconds for successive request changes.
     */
    private companion object AbsenceRequest2Defaults {
        private const val THROTTLE_TIME: Long = 500
    }

    /** Whether there's a level of permission. */
    private val isAdminOrManager = profileStore.employeeProfile?.let {
        ProfileHelper.isAdminOrManager(it)
    } ?: false

    /** Whether the profile manages a team. */
    private val asLineManager = profileStore.employeeProfile?.let {
        ProfileHelper.isManagerOfTeam(it)
    } ?: false

    /** The profile's employee id, or [Int.MIN_VALUE] without a profile. */
    private val employeeId = profileStore.employeeProfile?.employeeId ?: Int.MIN_VALUE

    /**
     * Whether the details have to be compared for the employee with the [other] id.
     */
    private fun isRestrictedFor(other: Int) =
        (isAdminOrManager && employeeId == other && asLineManager).not() && asLineManager

    private class AbsenceSnapshot(
        val period: Triple<Absence.Point, Absence.Point, Boolean>,
        val durations: Pair<Duration, Duration>?,
        val details: PayEntry,
        val documents: List<MedicalDocument>,
        val note: String
    )

    /**
     * Pair the employee with a snapshot of the request.
     */
    private fun pairWithRequest(
        employee: EmployeeSummary,
        periodRequest: Triple<Absence.Point, Absence.Point, Boolean>,
        durationRequest: Pair<Duration, Duration>?,
        details: PayEntry,
        documents: List<MedicalDocument>,
        note: String
    ): Pair<EmployeeSummary, AbsenceSnapshot> =
        Pair(employee, AbsenceSnapshot(periodRequest, durationRequest, details, documents, note))

    /**
     * Check that the request has changed since the given [absence].
     */
    private fun checkAbsence(
        absence: BaseAbsence,
        request: Pair<EmployeeSummary, AbsenceSnapshot>
    ): Boolean =
        absence.conflictsWithDetails(request.second, request.first)

    /** Whether the [absence] is present. */
    private fun isAbsencePresent(absence: BaseAbsence?, request: Pair<EmployeeSummary, AbsenceSnapshot>): Boolean =
        absence != null

    /** The first two durations of the [deductions], with a default second one when missing. */
    private fun toDurationPair(deductions: Map<HolidayPeriod, Duration>): Pair<Duration, Duration> =
        Pair(
            deductions.values.first(),
            deductions.values.elementAtOrNull(1)
                ?: if (deductions.values.first() is Duration.Days) Duration.zero() else Duration.zeroHoursAndMinutes()
        )

    /**
     * Compare against the request as a single [AbsenceSnapshot].
     */
    override fun checkConflicts(
        absence: BaseAbsence,
        isRegular: Observable<EmployeeSummary>,
        periodRequest: Observable<Triple<Absence.Point, Absence.Point, Boolean>>,
        durationRequest: Observable<Pair<Duration, Duration>>,
        details: Observable<PayEntry>,
        documents: Observable<List<MedicalDocument>>,
        note: Observable<String>
    ): Observable<Boolean> = Observable.combineLatest(
        isRegular, periodRequest, durationRequest,
        details, documents, note, ::pairWithRequest
    ) // Combine the latest details into a single object.
        .filter { isAbsencePresent(absence, it) } // Only continue while the absence is present.
        .throttleLatest(THROTTLE_TIME, TimeUnit.MILLISECONDS, true) // Skip fast successive events.
        .distinctUntilChanged()
        .map {
            // The snapshot stream emits once per throttled change, and each emission is compared
            // against the same absence captured at call time.
            checkAbsence(absence, it)
        } // Check whether the request differs from the absence.

    /**  Compare against the request directly from the [BaseAbsence]. */
    private fun BaseAbsence.conflictsWithDetails(request: AbsenceSnapshot, employee: EmployeeSummary) = when (this) {
        // The durations only count for employees that are not regular.
        is BaseAbsence.Planned -> (Triple(start, end, false) != request.period) ||
                !(employee.isRegular || toDurationPair(deductions) == request.durations) || notes != request.note
        is BaseAbsence.OtherPlanned -> (Triple(start, end, false) != request.period) ||
                (!employee.isRegular && duration != request.durations?.first) || notes != request.note
        // The pay details only count where the profile is restricted for the employee.
        is BaseAbsence.Overtime -> (Triple(start, end, false) != request.period) ||
                (isRestrictedFor(employee.id) && reward != request.details)
                || notes != request.note
        is BaseAbsence.Toil -> (Triple(start, end, false) != request.period) ||
                (duration != request.durations?.first) || notes != request.note
        // Only the dates of the period are compared.
        is BaseAbsence.Lateness -> (Pair(start.date, end.date) != request.period.toLocalDatePair()) ||
                (duration != request.durations?.first || notes != request.note)
        // The duration only counts for employees that are not regular.
        is BaseAbsence.Sickness -> if (employee.isRegular) {
            ((Triple(start, end, isOngoing) != request.period) ||
            notes != request.note || documents != request.documents)
        } else {
            ((Triple(start, end, isOngoing) != request.period) ||
            notes != request.note) || (duration != request.durations?.first ||
                documents != request.documents)
        }
        else -> false
    }
}
