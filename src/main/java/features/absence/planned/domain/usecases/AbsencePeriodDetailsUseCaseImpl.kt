/*
 * Answers period-detail queries by adapting each input form to one of two AbsenceRepository calls.
 * Absence.Point bounds go to getPeriodDetailsByPoints, while dates, AbsencePoints and
 * PlannedAbsences go to getPeriodDetailsByAbsencePoints. String user ids are parsed to Int first,
 * and the PlannedAbsence path uses its Int userId directly.
 */
package features.absence.planned.domain.usecases

import features.absence.common.data.AbsenceRepository
import features.absence.common.domain.models.AbsencePeriodDetails
import features.absence.common.domain.models.AbsencePoint
import features.absence.common.domain.models.DayOption
import features.absence.common.domain.modelsV2.Absence
import features.absence.planned.domain.models.PlannedAbsence
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import javax.inject.Inject

class AbsencePeriodDetailsUseCaseImpl @Inject constructor(
    private val repository: AbsenceRepository
) : AbsencePeriodDetailsUseCase {

    override fun getPeriodDetailsWithPoints(
        userId: String,
        start: Absence.Point,
        end: Absence.Point
    ): Observable<AbsencePeriodDetails> {
        // Wraps the Single variant, so the Observable emits one item and then completes, or emits
        // the same error.
        return getPeriodDetailsForPoints(userId, start, end).toObservable()
    }

    override fun getPeriodDetailsByDates(
        userId: String,
        start: LocalDate,
        end: LocalDate
    ): Single<AbsencePeriodDetails> {
        // Both bounds are built with DayOption.FULL_DAY, so part days cannot be requested through
        // this method. userId.toInt() throws NumberFormatException for a non-numeric id before the
        // repository is called.
        return repository.getPeriodDetailsByAbsencePoints(
            userId.toInt(),
            AbsencePoint.forDate(
                date = start,
                option = DayOption.FULL_DAY
            ),
            AbsencePoint.forDate(
                date = end,
                option = DayOption.FULL_DAY
            )
        )
    }

    override fun getPeriodDetailsByAbsencePoints(
        userId: String,
        start: AbsencePoint,
        end: AbsencePoint
    ): Single<AbsencePeriodDetails> {
        return repository.getPeriodDetailsByAbsencePoints(
            userId = userId.toInt(),
            start = start,
            end = end
        )
    }

    override fun getPeriodDetailsForPoints(
        userId: String,
        start: Absence.Point,
        end: Absence.Point
    ): Single<AbsencePeriodDetails> {
        return repository.getPeriodDetailsByPoints(
            userId = userId.toInt(),
            start = start,
            end = end
        )
    }

    /**
     * No parsing is needed here because PlannedAbsence already holds an Int userId and bounds that
     * the AbsencePoint overload accepts.
     */
    override fun getPeriodDetails(absencePeriod: PlannedAbsence): Single<AbsencePeriodDetails> {
        return repository.getPeriodDetailsByAbsencePoints(
            absencePeriod.userId,
            absencePeriod.start,
            absencePeriod.end
        )
    }
}
