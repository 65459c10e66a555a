/*
 * Declares the entry point that turns streams of employee and absence type selections, plus the
 * form's input streams, into submitted absence requests, updating the given view along the way.
 */
package absence.submit

import app.absence.request.AbsenceRequest
import app.pay.PayEntry
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.common.domain.modelsV2.Duration
import features.absence.journey.form.viewModels.RequestView
import features.absence.sickness.document.data.MedicalDocument
import features.employees.domain.models.EmployeeSummary
import io.reactivex.rxjava3.core.Observable

interface AbsenceSubmitter {
    /**
     * Unlike the per-type step, the employee and the type selection are streams here, so each new
     * selection can restart the submission.
     */
    fun submit(
        e: Observable<EmployeeSummary>,
        t: Observable<Pair<AbsenceType, BaseAbsence?>>,
        pay: Observable<PayEntry>,
        points: Observable<Triple<Absence.Point, Absence.Point, Boolean>>,
        deductions: Observable<Pair<Duration, Duration>>,
        documents: Observable<List<MedicalDocument>>,
        remarks: Observable<String>,
        view: RequestView
    ): Observable<AbsenceRequest>
}
