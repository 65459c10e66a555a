/*
 * Declares one per-type submission stage: given an employee and the chosen absence type with any
 * existing absence, it combines the form's input streams into a stream of absence requests.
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

interface AbsenceSubmitStep {
    /**
     * The employee and type/model pair arrive as plain values, while points, deductions,
     * documents, pay and remarks stay as streams the step combines.
     */
    fun submit(
        employee: EmployeeSummary,
        absenceTypeAndModel: Pair<AbsenceType, BaseAbsence?>,
        points: Observable<Triple<Absence.Point, Absence.Point, Boolean>>,
        deductions: Observable<Pair<Duration, Duration>>,
        documents: Observable<List<MedicalDocument>>,
        pay: Observable<PayEntry>,
        remarks: Observable<String>,
        view: RequestView
    ): Observable<AbsenceRequest>
}
