/*
 * Turns the sickness form's streams into requests built as AbsenceRequest.Toil. Each distinct pair
 * of chosen points is split into dates, checked, shown with a default duration, and used to load
 * conflicts, which are shown first. The latest dates are then paired with each first duration that
 * passes its check. The latest such pair is joined with each note to build the request.
 */
package absence.form

import absence.repository.ConflictRepository
import absence.submit.AbsenceSubmitStep
import app.absence.request.AbsenceRequest
import app.absence.util.DurationChecks
import app.pay.PayEntry
import app.util3.hasUnsetPatternEnd
import app.util3.hasUnsetPatternStart
import cyrevel.com.cyrevel.R
import features.absence.common.domain.models.AbsencePeriodDetails
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.common.domain.modelsV2.Duration
import features.absence.journey.form.viewModels.RequestView
import features.absence.sickness.document.data.MedicalDocument
import features.employees.domain.models.EmployeeSummary
import javax.inject.Inject
import absence.submit.AbsenceFormUtils as SubmitChecks
import io.reactivex.rxjava3.core.Observable

class SicknessFormMapper @Inject constructor(
    private val repository: ConflictRepository
) : AbsenceSubmitStep {

    override fun submit(
        summary: EmployeeSummary,
        pair: Pair<AbsenceType, BaseAbsence?>,
        points: Observable<Triple<Absence.Point, Absence.Point, Boolean>>,
        durations: Observable<Pair<Duration, Duration>>,
        documents: Observable<List<MedicalDocument>>,
        payEntries: Observable<PayEntry>,
        notes: Observable<String>,
        view: RequestView
    ): Observable<AbsenceRequest> {
        // Only the existing absence's id is used, to key the conflict lookup; the absence type
        // supplies the request url.
        val (_, absence) = pair
        view.setLoading(summary.isEnglishLocale)
        val pointsPair =
            points.distinctUntilChanged()
                .map { it.split() }
                .filter { isValidSicknessPeriod(it, view) }
                .filter { validateSicknessDates(it, view) }
                .flatMap { dates ->
                    view.showRemainingDuration(defaultSicknessDuration(dates))
                    // This flatMap only updates the view and passes the dates on unchanged, so the
                    // default duration appears before conflicts load.
                    Observable.just(dates)
                }
                .flatMap { dates ->
                    loadConflicts(summary.id, absence?.id, repository, dates, view)
                        .map { conflicts -> conflicts to dates }
                }
                .doOnNext { (conflicts, dates) -> view.showConflicts(conflicts to dates) }
                .map { it.second }
                .switchMap { dates ->
                    durations
                        .map { it.first }
                        .filter { validateSicknessDuration(it, view) }
                        .map { dates to it }
                }

        // Each note emission builds a request from the latest dates and duration. A new pair
        // unsubscribes from notes and subscribes again.
        return pointsPair
            .switchMap { pending -> notes.map { text -> Triple(pending.first, pending.second, text) } }
            .map { (dates, duration, notes) ->
                AbsenceRequest.Toil(
                    userId = summary.id.toString(),
                    url = pair.first.href,
                    notes = notes,
                    dateRange = dates,
                    duration = duration
                )
            }
    }

    /**
     * Returns true after setting a title or an error when the pattern end or start is unset.
     * Otherwise it clears both and returns false.
     */
    private fun validateSicknessDetails(details: AbsencePeriodDetails?, view: RequestView): Boolean =
        when {
            details?.hasUnsetPatternEnd == true -> view.showTitleRes(R.string.Day_off)
            details?.hasUnsetPatternStart == true -> view.showErrorRes(R.string.Day_off)
            else -> {
                view.showTitleRes(null)
                view.showErrorRes(null)
                return false
            }
        }.let { return true }

    /**
     * A null or zero first duration fails as required. Only the first duration of each pair
     * reaches this check.
     */
    private fun validateSicknessDuration(durationSelected: Duration?, view: RequestView): Boolean {
        when {
            durationSelected == null || DurationChecks.isZero(durationSelected) -> {
                view.showIconRes(R.string.This_field_is_required)
                view.showHintRes(R.id.durationSelectionView)
            }
            else -> {
                view.showHintRes(null)
                view.showIconRes(null)
                view.showSubtitleRes(null)
                return true
            }
        }
        return false
    }

    private fun isValidSicknessPeriod(dates: Pair<Absence.Point, Absence.Point>, view: RequestView): Boolean {
        // No period details are loaded for sickness, so the public-holiday and details checks both
        // see null. The details check then takes its clearing branch, and the message is cleared
        // too.
        val details = null
        return validateDateRange(dates, view) &&
                validatePublicHoliday(details, view) &&
                if (validateSicknessDetails(details, view).not()) {
                    // Both branches give true, so only the date-range and public-holiday checks
                    // can reject a sickness period.
                    view.showMessageRes(null)
                    true
                } else true
    }

    /** A same-day range must give some time, as for the other timed requests. */
    private fun validateSicknessDates(dates: Pair<Absence.Point, Absence.Point>, view: RequestView) =
        SubmitChecks.validateDuration(this, dates, view)

    /** The time between the points of a same-day range; any other range gives zero. */
    private fun defaultSicknessDuration(dates: Pair<Absence.Point, Absence.Point>) =
        SubmitChecks.calculateDuration(this, dates)
}
