/*
 * Builds a sickness request from the chosen dates, an optional duration, medical documents and a
 * name. Calling submit also starts a banner lookup and, for an existing sickness with a self link,
 * shows that link as a note. Each points emission goes through resolveSicknessDetails, which picks
 * a path by the employee's kind and yields the points with an optional duration. Documents and
 * then the name are attached with switchMap, so a newer value restarts the later steps. The final
 * map unpacks the nested pairs into the request.
 */
package absence.form

import cyrevel.com.cyrevel.R
import absence.submit.AbsenceSubmitStep
import app.absence.request.AbsenceRequest
import app.absence.request.DurationState
import app.absence.util.DurationChecks
import app.pay.PayEntry
import java.util.Optional
import eap.presentation.EapBannerSource
import features.absence.common.domain.models.AbsencePeriodDetails
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.models.toV2
import features.absence.common.domain.models.fromV2
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.common.domain.modelsV2.DayOption
import features.absence.common.domain.modelsV2.Duration
import features.absence.journey.form.viewModels.RequestView
import features.absence.planned.domain.usecases.AbsencePeriodDetailsUseCase
import features.absence.sickness.document.data.MedicalDocument
import features.absence.sickness.domain.Sickness
import features.eap.data.EapStructure
import features.employees.domain.models.EmployeeSummary
import javax.inject.Inject
import kotlin.Pair
import kotlin.Triple
import legacy.cyrevel.common.AbsenceUnion
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class SicknessSubmitter @Inject constructor(
    private val absenceRepository: EapBannerSource,
    private val plannedAbsenceUseCase: AbsencePeriodDetailsUseCase,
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
        // Fire-and-forget: the result reaches the view on the main thread and is not part of the
        // returned stream.
        loadEapBanner(employee, view)

        (absenceV2.second as? BaseAbsence.Sickness)?.links?.self?.let { url ->
            view.showNote(url)
        }

        return points
            .switchMap { resolveSicknessDetails(employee, view, this, durationV2, it) }
            .switchMap { attachDocuments(documents, it) }
            .switchMap { attachSicknessName(payerName, it) }
            .map { (durationAndDocs, name) ->
                val (details, duration) = durationAndDocs
                // name holds the document list and the name string, so documentIds is the list and
                // typeId is the string used as notes.
                val (documentIds, typeId) = name
                AbsenceRequest.Sickness(
                    userId = employee.id.toString(),
                    url = absenceV2.first.href,
                    dateRange = details,
                    duration = duration,
                    notes = typeId,
                    documents = documentIds
                )
            }
    }

    /**
     * Re-emits the points and duration with every documents list, so changing the attached
     * documents produces a new request.
     */
    private fun attachDocuments(
        documents: Observable<List<MedicalDocument>>,
        nameAndStatePayload: Pair<Triple<Absence.Point, Absence.Point, Boolean>, Duration?>
    ): Observable<Triple<Triple<Absence.Point, Absence.Point, Boolean>, Duration?, List<MedicalDocument>>> {
        val (nameAndState, payload) = nameAndStatePayload
        return documents.map { docId ->
            Triple(nameAndState, payload, docId)
        }
    }

    private fun resolveSicknessDetails(
        employee: EmployeeSummary,
        view: RequestView,
        host: SicknessSubmitter,
        durationV2: Observable<Pair<Duration, Duration>>,
        pair: Triple<Absence.Point, Absence.Point, Boolean>
    ): Observable<Pair<Triple<Absence.Point, Absence.Point, Boolean>, Duration?>> {
        val (startDate, endDate, isChecked) = pair
        // Branch order matters: an employee who is both regular hourly and regular daily takes the
        // hourly branch. The hourly and daily branches always emit a null duration, so only the
        // last branch can carry a chosen duration.
        return when {
            employee.isRegularHourly -> {
                view.setDateValid(false)
                Observable.just(pair to null)
            }

            employee.isRegularDaily -> {
                view.setDateValid(false)
                // For daily employees, the total is looked up for the exact points and only
                // displayed; it is never placed in the emitted pair.
                host.plannedAbsenceUseCase.getPeriodDetailsWithPoints(
                    userId = employee.id.toString(),
                    start = startDate,
                    end = endDate
                )
                    .onErrorResumeNext {
                        // Fall back to empty details with a zero duration in the employee's unit
                        val zeroDuration =
                            if (employee.hasHoursEntitlement) Duration.zeroHoursAndMinutes() else Duration.zero()
                        // Because the fallback still emits, the chain continues after a failed
                        // lookup, and the view shows a zero total when the box is unchecked.
                        Observable.just(AbsencePeriodDetails(zeroDuration.fromV2()))
                    }
                    .doOnNext { details ->
                        if (isChecked) {
                            // When isChecked is true, the total is cleared instead of shown.
                            view.showTotalDuration(null)
                        } else {
                            view.showTotalDuration(details.duration.toV2())
                        }
                    }
                    .map { pair to null }
            }

            else -> {
                // For other employees, the date counts as valid only while isChecked is false. A
                // checked box emits at once with no duration. Otherwise, each duration from
                // durationV2 that passes validateDuration is emitted; a zero duration, for
                // example, is rejected and nothing is sent.
                view.setDateValid(isChecked.not())
                if (isChecked) {
                    Observable.just(host.normalizePoints(pair) to null)
                } else {
                    durationV2
                        .filter { host.validateDuration(it.first, view) }
                        .map { host.normalizePoints(pair) to it.first }
                }
            }
        }
    }

    /**
     * A null or zero duration marks the duration selector with a required message and blocks
     * emission; a valid value clears both the hint and the icon.
     */
    private fun validateDuration(duration: Duration?, view: RequestView): Boolean {
        return when {
            duration == null || DurationChecks.isZero(duration) -> {
                view.showIconRes(R.string.This_field_is_required)
                view.showHintRes(R.id.durationSelectionView)
                false
            }

            else -> {
                view.showHintRes(null)
                view.showIconRes(null)
                true
            }
        }
    }

    /**
     * Keeps only the two dates, rebuilding each as a day point with DayOption.NO_VALUE, so any
     * part-of-day choice on the incoming points is dropped; isChecked is carried over unchanged.
     */
    private fun normalizePoints(pair: Triple<Absence.Point, Absence.Point, Boolean>): Triple<Absence.Point, Absence.Point, Boolean> {
        val (first, second, isChecked) = pair
        return Triple(
            Absence.Point.day(first.date, DayOption.NO_VALUE),
            Absence.Point.day(second.date, DayOption.NO_VALUE),
            isChecked
        )
    }

    /**
     * Looks up a banner for a sickness absence of this employee. Results are handled on the main
     * thread, and errors go to ignoreError so they are not raised as unhandled Rx errors.
     */
    private fun loadEapBanner(employee: EmployeeSummary, view: RequestView) {
        absenceRepository.findBanner(AbsenceUnion(Sickness(employee.id)), employee.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                showEapBanner(view, it)
            }, ::ignoreError)
    }

    private fun showEapBanner(view: RequestView, maybe: Optional<*>) {
        // Nothing is shown when the Optional is empty. Otherwise, its content is treated as a
        // banner, and a null title, message or section name becomes an empty string.
        if (maybe.isPresent()) {
            val banner = maybe.get() as EapStructure.Banner
            view.showNavigation(
                DurationState(
                    title = banner.messageTitle.orEmpty(),
                    message = banner.message.orEmpty(),
                    sectionName = banner.sectionName.orEmpty(),
                    isForSelf = banner.isForSelf
                )
            )
        }
    }

    private fun attachSicknessName(
        payerName: Observable<String>,
        details: Triple<Triple<Absence.Point, Absence.Point, Boolean>, Duration?, List<MedicalDocument>>
    ): Observable<Pair<Pair<Triple<Absence.Point, Absence.Point, Boolean>, Duration?>, Pair<List<MedicalDocument>, String>>> {
        val (points, duration, documents) = details
        // For each name, emits the points and duration as one pair next to the documents and name
        // as another, which is the shape the final map destructures.
        return payerName.map { name -> Pair(Pair(points, duration), Pair(documents, name)) }
    }

    // Errors while loading the banner are deliberately ignored.
    private fun ignoreError(throwable: Throwable) {}
}
