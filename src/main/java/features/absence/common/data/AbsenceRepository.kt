/*
 * Contract for server-calculated absence period details and today's absence counts. The three
 * period methods differ only in how the start and end points are given, and each returns a single
 * Single.
 */
package features.absence.common.data

import features.absence.common.domain.models.AbsencePeriodDetails
import features.absence.common.domain.models.AbsencePoint
import features.absence.common.domain.models.EmployeesOffToday
import features.absence.common.domain.modelsV2.Absence
import io.reactivex.rxjava3.core.Single

/**
 * Period details (duration, working-time pattern and entitlements) for an absence of one employee
 * between two points, as the server calculates them, and who is off today.
 */
interface AbsenceRepository {
    fun getPeriodDetailsByAbsencePoints(userId: Int, start: AbsencePoint, end: AbsencePoint): Single<AbsencePeriodDetails>

    /**
     * Takes the V2 Absence.Point form of the same start and end.
     */
    fun getPeriodDetailsByPoints(userId: Int, start: Absence.Point, end: Absence.Point): Single<AbsencePeriodDetails>

    fun getAbsencePeriodDetails(userId: Int, start: AbsencePoint, end: AbsencePoint): Single<AbsencePeriodDetails>

    /**
     * Counts of the company's employees who are away today.
     */
    fun getEmployeesOffToday(): Single<EmployeesOffToday>
}
