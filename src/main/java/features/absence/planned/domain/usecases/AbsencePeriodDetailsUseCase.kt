/*
 * Declares period-detail lookups for a user between two bounds, with one variant per bound form:
 * Absence.Point, LocalDate, AbsencePoint, or a whole PlannedAbsence. Every variant yields a
 * Single, and the Absence.Point form also has an Observable variant.
 */
package features.absence.planned.domain.usecases

import features.absence.common.domain.models.AbsencePeriodDetails
import features.absence.common.domain.models.AbsencePoint
import features.absence.common.domain.modelsV2.Absence
import features.absence.planned.domain.models.PlannedAbsence
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate

interface AbsencePeriodDetailsUseCase {
    fun getPeriodDetailsWithPoints(
        userId: String,
        start: Absence.Point,
        end: Absence.Point
    ): Observable<AbsencePeriodDetails>

    /**
     * LocalDate bounds carry no part-of-day information, so the implementation must choose one for
     * each end.
     */
    fun getPeriodDetailsByDates(
        userId: String,
        start: LocalDate,
        end: LocalDate
    ): Single<AbsencePeriodDetails>

    fun getPeriodDetailsByAbsencePoints(
        userId: String,
        start: AbsencePoint,
        end: AbsencePoint
    ): Single<AbsencePeriodDetails>

    fun getPeriodDetailsForPoints(
        userId: String,
        start: Absence.Point,
        end: Absence.Point
    ): Single<AbsencePeriodDetails>

    /**
     * User and bounds both come from the absence itself, so no separate user id is passed.
     */
    fun getPeriodDetails(absencePeriod: PlannedAbsence): Single<AbsencePeriodDetails>
}
