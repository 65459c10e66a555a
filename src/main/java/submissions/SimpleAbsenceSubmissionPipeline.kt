package submissions

import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.common.domain.modelsV2.Duration
import features.absence.journey.form.AbsenceFormUtils
import features.absence.journey.form.viewModels.RequestView
import features.absence.sickness.document.data.MedicalDocument
import features.employees.domain.models.EmployeeSummary
import app.pay.PayEntry
import app.absence.request.AbsenceRequest
import absence.submit.AbsenceSubmitStep
import submitsteps.SubmitStepValidation
import v8.k_2
import javax.inject.Inject

/**
 * Builds an OvertimeRequest without conflicts or period details; only the range and points are
 * checked.
 */
class SimpleAbsenceSubmissionPipeline @Inject constructor() : AbsenceSubmitStep {

    override fun submit(
        employee: EmployeeSummary,
        request: Pair<AbsenceType, BaseAbsence?>,
        absencePeriod: k_2<Triple<Absence.Point, Absence.Point, Boolean>>,
        duration: k_2<Pair<Duration, Duration>>,
        documents: k_2<List<MedicalDocument>>,
        payEntry: k_2<PayEntry>,
        note: k_2<String>,
        view: RequestView,
    ): k_2<AbsenceRequest> =
        absencePeriod.l().D { triple ->
            AbsenceFormUtils.pointsFromTriple(triple)
        }.v { points ->
            AbsenceFormUtils.validateDateRange(this, points, view)
        }.v { points ->
            SubmitStepValidation.validatePoints(this, points, view)
        }.w { points ->
            note.D { note ->
                points to note
            }
        }.D { (points, note) ->
            AbsenceRequest.OvertimeRequest(
                userId = employee.id.toString(),
                url = request.first.href,
                notes = note,
                dateRange = points
            )
        }
}
