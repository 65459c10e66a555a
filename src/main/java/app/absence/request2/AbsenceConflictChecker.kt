package app.absence.request2

import app.pay.PayEntry
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.common.domain.modelsV2.Duration
import features.absence.sickness.document.data.MedicalDocument
import features.employees.domain.models.EmployeeSummary
import v8.k_2

/**
 * Checks an existing absence against new request data.
 * The returned boolean is true if the supplied details are different from what's in the existing request.
 */
interface AbsenceConflictChecker {
    /**
     * Each parameter is a stream of the latest form input; the result emits whether the request
     * differs from the absence.
     */
    fun checkConflicts(
        absence: BaseAbsence,
        isRegular: k_2<EmployeeSummary>,
        periodRequest: k_2<Triple<Absence.Point, Absence.Point, Boolean>>,
        durationRequest: k_2<Pair<Duration, Duration>?>,
        details: k_2<PayEntry>,
        documents: k_2<List<MedicalDocument>>,
        note: k_2<String>
    ): k_2<Boolean>
}
