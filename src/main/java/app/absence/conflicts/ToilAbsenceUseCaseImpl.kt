/*
 * Builds the duration-and-conflicts result for a TOIL absence by running two lookups and zipping
 * them. The period details come from the period-details use case for the full start and end
 * points. The conflicts come from one of two repositories, chosen by the ToilType, and only get
 * the dates of those points. Single.zip subscribes to both, emits only after both succeed and
 * fails if either fails. The class keeps no state between calls.
 */
package app.absence.conflicts

import absence.repository.ConflictRepository
import app.toil.repository.ToilRepository
import features.absence.common.domain.models.AbsencePeriodDetails
import features.absence.common.domain.models.AbsencePoint
import features.absence.common.domain.models.Conflict
import features.absence.planned.domain.usecases.AbsencePeriodDetailsUseCase
import features.absence.toil.domain.ToilType
import java.time.LocalDate
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class ToilAbsenceUseCaseImpl @Inject constructor(
    private val periodDetailsSource: AbsencePeriodDetailsUseCase,
    private val overtimeConflictSource: ConflictRepository,
    private val plannedConflictSource: ToilRepository,
) : ToilAbsenceUseCase {

    /**
     * fetchConflicts runs while the zip is being assembled, so a non-numeric employeeId makes
     * toInt throw NumberFormatException straight out of asSingle instead of arriving as a Single
     * error.
     */
    override fun asSingle(
        employeeId: String,
        start: AbsencePoint,
        end: AbsencePoint,
        type: ToilType,
    ): Single<DurationAndConflicts> =
        Single.zip(
            fetchPeriodDetails(employeeId, start, end),
            fetchConflicts(type, employeeId, start.localDate, end.localDate),
            ::createDurationAndConflicts
        )

    private fun fetchPeriodDetails(
        employeeId: String,
        start: AbsencePoint,
        end: AbsencePoint,
    ) = periodDetailsSource
        .getPeriodDetailsByAbsencePoints(employeeId, start, end)

    /**
     * Only the LocalDate of each AbsencePoint reaches the repositories, while fetchPeriodDetails
     * receives the whole points.
     */
    private fun fetchConflicts(
        type: ToilType,
        employeeId: String,
        startDate: LocalDate,
        endDate: LocalDate,
    ) = when (type) {
        // OVERTIME checks against the lieu already earned; every other type uses the exclusion
        // query.
        ToilType.OVERTIME -> plannedConflictSource.getConflicts(
            employeeId = employeeId.toInt(),
            startDate = startDate,
            endDate = endDate
        )

        else -> overtimeConflictSource.fetchConflictsExcluding(
            "-1",
            employeeId = employeeId.toInt(),
            startDate = startDate,
            endDate = endDate
        )
    }

    companion object {
        /**
         * Combiner for Single.zip in asSingle: wraps the two results unchanged in a
         * DurationAndConflicts.
         */
        private fun createDurationAndConflicts
            (details: AbsencePeriodDetails, conflicts: List<Conflict>) =
            DurationAndConflicts(details, conflicts)
    }
}
