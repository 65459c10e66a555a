/*
 * Builds an overtime request from the selected time range, a pay entry and a name. Reward options
 * are fetched once when submit is called and reach the view separately from the returned stream.
 * Each valid time range has its duration shown and is then combined with debounced pay entries.
 * Only entries with a non-zero duration go on, and each one is paired with every name emission.
 * switchMap at each stage drops the inner streams of an older range or entry when a new one
 * arrives.
 */
package absence.form

import cyrevel.com.cyrevel.R
import absence.submit.AbsenceFormUtils
import absence.submit.AbsenceSubmitStep
import app.absence.request.AbsenceRequest
import app.absence.util.DurationChecks
import app.pay.PayEntry
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.common.domain.modelsV2.Duration
import features.absence.journey.form.AbsenceFormUtils as JourneyFormChecks
import features.absence.journey.form.viewModels.RequestView
import features.absence.sickness.document.data.MedicalDocument
import features.employees.domain.models.EmployeeSummary
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.Pair
import kotlin.Triple
import io.reactivex.rxjava3.core.Observable
import app.toil.PageSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class RewardAbsenceSubmitter @Inject constructor(
    private val rewardTypesRepository: PageSource
) : AbsenceSubmitStep {

    override fun submit(
        employee: EmployeeSummary,
        absenceV2: Pair<AbsenceType, BaseAbsence?>,
        points: Observable<Triple<Absence.Point, Absence.Point, Boolean>>,
        durationV2: Observable<Pair<Duration, Duration>>,
        documents: Observable<List<MedicalDocument>>,
        pay: Observable<PayEntry>,
        payerName: Observable<String>,
        view: RequestView
    ): Observable<AbsenceRequest> {
        // Runs independently of the returned Observable, with results delivered on the Android
        // main thread. Supplying an error handler keeps a failed load from surfacing as an
        // unhandled Rx error.
        rewardTypesRepository.loadPages(employee.id.toString())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.showRewardOptions(options = it)
            }, ::ignoreError)

        return points
            .map {
                // Converts the triple into the start and end pair used by the checks below; both
                // filters must pass before the duration is shown.
                JourneyFormChecks.pointsFromTriple(it)
            }
            .filter {
                JourneyFormChecks.validateTimeRange(this, it, view)
            }
            .filter {
                AbsenceFormUtils.validateDuration(this, it, view)
            }
            .flatMap {
                // Shows the calculated duration as a side effect, then re-emits the same range
                // unchanged. The next step only passes pay entries that stay unchanged for 500 ms,
                // and that wait restarts for each new range.
                view.showRemainingDuration(AbsenceFormUtils.calculateDuration(this, it))
                Observable.just<Pair<Absence.Point, Absence.Point>>(it)
            }
            .switchMap { timeRange ->
                pay.debounce(500, TimeUnit.MILLISECONDS)
                    .doOnNext { type ->
                        showRewardDescription(employee, view, type)
                    }
                    .map { type -> timeRange to type }
            }
            .doOnNext { (_, type) ->
                validateRewardType(view, type)
            }
            .filter { (_, type) ->
                hasRewardType(type)
            }
            .switchMap { (timeRange, type) ->
                payerName.map { Triple(timeRange, type, it) }
            }.map { (timeRange, type, comment) ->
                AbsenceRequest.Overtime(
                    userId = employee.id.toString(),
                    url = absenceV2.first.href,
                    reward = type,
                    notes = comment,
                    dateRange = timeRange
                )
            }
    }

    private fun showRewardDescription(
        employee: EmployeeSummary,
        view: RequestView,
        type: PayEntry
    ) {
        // Subtitles appear only for English-locale employees: paid entries get the multiple-rates
        // text, TOIL entries get the agreement text, and other entry types change nothing.
        if (employee.isEnglishLocale) {
            when (type) {
                is PayEntry.Paid -> view.showSubtitleRes(R.string.anz_multiple_overtime_rates_description)
                is PayEntry.Toil -> view.showSubtitleRes(R.string.anz_overtime_agreement_description)
                else -> {}
            }
        }
    }

    /**
     * Uses the same zero check as validateRewardType. That check runs earlier in the chain, so the
     * error is already shown by the time the entry is dropped here.
     */
    private fun hasRewardType(type: PayEntry) =
        !DurationChecks.isZero(type.duration)

    private fun validateRewardType(
        view: RequestView,
        it: PayEntry
    ) {
        // A zero duration marks the reward field as required; otherwise only the hint is cleared,
        // and the icon message stays as it was.
        if (DurationChecks.isZero(it.duration)) {
            view.showIconRes(R.string.This_field_is_required)
            view.showHintRes(R.id.rewardType)
        } else {
            view.showHintRes(hintRes = null)
        }
    }

    // Errors while loading the reward options are deliberately ignored.
    private fun ignoreError(throwable: Throwable?) {}
}
