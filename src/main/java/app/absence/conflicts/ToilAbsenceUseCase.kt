/*
 * Declares one Rx call that yields an employee's absence period details and conflicts between two
 * points; callers that omit the type get TAKEN, and implementations inherit that default.
 */
package app.absence.conflicts

import features.absence.common.domain.models.AbsencePoint
import features.absence.toil.domain.ToilType
import io.reactivex.rxjava3.core.Single

interface ToilAbsenceUseCase {
    fun asSingle(
        employeeId: String,
        start: AbsencePoint,
        end: AbsencePoint,
        type: ToilType = ToilType.TAKEN,
    ): Single<DurationAndConflicts>
}
