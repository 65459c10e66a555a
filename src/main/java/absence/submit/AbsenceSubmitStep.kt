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
import v8.k_2

/**
 * One step per absence type; it submits the form and returns the resulting request.
 */
interface AbsenceSubmitStep {
    fun submit(
        employee: EmployeeSummary,
        absenceTypeAndModel: Pair<AbsenceType, BaseAbsence>,
        points: k_2<Triple<Absence.Point, Absence.Point, Boolean>>,
        deductions: k_2<Pair<Duration, Duration>>,
        documents: k_2<List<MedicalDocument>>,
        pay: k_2<PayEntry>,
        remarks: k_2<String>,
        view: RequestView
    ): k_2<AbsenceRequest>
}
