/*
 * Checks and measures a start/end pair for the absence request form and reads a TOIL balance.
 * calculateDuration and validateTimeRange only examine same-day ranges whose points carry a time
 * of day, and they compare local times, so offsets are dropped. validateDuration builds on
 * calculateDuration, and both validators report problems to a RequestView as a message plus a hint
 * on the date-time section. fetchDuration maps an overtime summary lookup to its balance.
 */
package absence.submit

import app.toil.repository.ToilRepository
import app.absence.policy.AbsencePolicy
import app.absence.util.DurationChecks
import app.absence.util.sameDate
import cyrevel.com.cyrevel.R
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.Duration
import features.absence.journey.form.viewModels.RequestView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.time.temporal.ChronoUnit

object AbsenceFormUtils {
fun calculateDuration(
    absenceSubmitStep: AbsenceSubmitStep,
    pair: Pair<Absence.Point, Absence.Point>
): Duration {
    // Only same-day timed ranges are measured; other ranges give zero. When start is DateTime the
    // end is cast to DateTime, so a mixed pair throws. Example: 09:15 to 17:45 is 510 minutes,
    // giving 8 hours 30 minutes; an end before the start gives negative parts, e.g. -90 minutes
    // becomes -1 hour -30 minutes.
    return if (pair.sameDate()) {
        val (start, end) = pair

        when (start) {
            is Absence.Point.DateTime -> {
                val endPoint = end as Absence.Point.DateTime
                val minutes = ChronoUnit.MINUTES.between(
                    start.offsetDateTime.toLocalTime(),
                    endPoint.offsetDateTime.toLocalTime()
                )
                Duration.ofHoursAndMinutes(
                    (minutes / 60).toInt(),
                    (minutes % 60).toInt()
                )
            }

            else -> Duration.zeroHoursAndMinutes()
        }
    } else {
        Duration.zeroHoursAndMinutes()
    }
}

/**
 * Emits the TOIL balance from the employee's overtime summary; a failed lookup reaches the
 * subscriber's error handler.
 */
fun fetchDuration(
    submitter: AbsenceSubmitter,
    employeeId: String,
    durationApi: ToilRepository
): Observable<Duration> =
    durationApi.getOvertimeSummary(employeeId.toInt())
        .toObservable()
        .map { extractDuration(it) }

/**
 * The balance is read as-is from the policy's limits; nothing is computed here.
 */
private fun extractDuration(it: AbsencePolicy) =
    it.limits.balance

fun validateTimeRange(
    absenceSubmitStep: AbsenceSubmitStep,
    pair: Pair<Absence.Point, Absence.Point>,
    view: RequestView
): Boolean {
    var isValid = true
    if (pair.sameDate()) {
        val (start, end) = pair
        when (start) {
            is Absence.Point.DateTime -> {
                val endPoint = end as Absence.Point.DateTime
                // Equal times are tested first, so a zero-length range reports the same-times
                // message rather than an ordering one. On success both hint and message are
                // cleared, while the non-timed and multi-day branches below clear only the
                // message.
                when {
                    start.offsetDateTime.toLocalTime() == endPoint.offsetDateTime.toLocalTime() -> {
                        view.showMessageRes(R.string.start_and_end_times_are_the_same)
                        view.showHintRes(R.id.dateTimeSectionView)
                        isValid = false
                    }

                    start.offsetDateTime.toLocalTime() > endPoint.offsetDateTime.toLocalTime() -> {
                        view.showMessageRes(R.string.start_time_after_end)
                        view.showHintRes(R.id.dateTimeSectionView)
                        isValid = false
                    }

                    endPoint.offsetDateTime.toLocalTime() < start.offsetDateTime.toLocalTime() -> {
                        view.showMessageRes(R.string.end_time_before_start)
                        view.showHintRes(R.id.dateTimeSectionView)
                        isValid = false
                    }

                    else -> {
                        view.showHintRes(null)
                        view.showMessageRes(null)
                    }
                }
            }

            else -> {
                view.showMessageRes(null)
            }
        }
    } else {
        view.showMessageRes(null)
    }
    return isValid
}

/**
 * A same-day timed range must give some time: 09:00 to 09:00 fails with a message and hint on the view.
 * Ranges over several days pass.
 */
fun validateDuration(
    absenceSubmitStep: AbsenceSubmitStep,
    pair: Pair<Absence.Point, Absence.Point>,
    view: RequestView
): Boolean {
    // The guards short-circuit in order, so calculateDuration only runs for same-day timed pairs.
    if (!pair.sameDate() || pair.first !is Absence.Point.DateTime || !DurationChecks.isZero(calculateDuration(absenceSubmitStep, pair))) return true
    view.showMessageRes(R.string.start_and_end_times_are_the_same)
    view.showHintRes(R.id.dateTimeSectionView)
    return false
}
}
