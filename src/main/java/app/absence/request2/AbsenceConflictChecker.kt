package app.absence.request2

import app.pay.PayEntry
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.common.domain.modelsV2.Duration
import features.absence.sickness.document.data.MedicalDocument
import features.employees.domain.models.EmployeeSummary
import io.reactivex.rxjava3.core.Observable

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
        isRegular: Observable<EmployeeSummary>,
        periodRequest: Observable<Triple<Absence.Point, Absence.Point, Boolean>>,
        durationRequest: Observable<Pair<Duration, Duration>>,
        details: Observable<PayEntry>,
        documents: Observable<List<MedicalDocument>>,
        note: Observable<String>
    ): Observable<Boolean>
}
