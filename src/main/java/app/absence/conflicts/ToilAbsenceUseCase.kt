package app.absence.conflicts

import features.absence.common.domain.models.AbsencePoint
import features.absence.toil.domain.ToilType
import v8.p_2

interface ToilAbsenceUseCase {
    /**
     * The TAKEN default sends the conflict lookup to the exclusion query rather than the planned
     * one.
     */
    fun asSingle(
        employeeId: String,
        start: AbsencePoint,
        end: AbsencePoint,
        type: ToilType = ToilType.TAKEN,
    ): p_2<DurationAndConflicts>
}
