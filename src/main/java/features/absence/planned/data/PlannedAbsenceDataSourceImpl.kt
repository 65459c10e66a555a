/*
 * Adapts the shared AbsenceDataSource2 to two interfaces: PlannedAbsenceRequestFactory for writes
 * and ConflictDataSource for reads. Each method forwards to a single data-source call. It converts
 * domain values to DTOs on the way in and maps replies to domain types on the way out; errors pass
 * through the Rx streams unchanged.
 */
package features.absence.planned.data

import features.absence.common.data.ConflictMapper
import features.absence.common.data.DurationDtoConverter
import features.absence.common.data.conversions.toPendingAbsences
import features.absence.common.domain.models.Conflict
import features.absence.planned.domain.models.PlannedAbsence
import java.time.LocalDate
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class PlannedAbsenceDataSourceImpl @Inject constructor(
    private val dataSource: features.absence.common.data.AbsenceDataSource2 ):
    PlannedAbsenceRequestFactory, ConflictDataSource {

    override fun updateDuration(absence: PlannedAbsence): Completable =
        dataSource.updateDuration(
            id = IdParser.parseId(absence.id),
            duration = DurationDtoConverter.toDto(absence.duration))

    /**
     * The reason is wrapped in a one-entry map under the key reason and sent to the absence's edit
     * link; for example, reason "ill" gives {reason=ill}.
     */
    override fun declineAbsence(absence: PlannedAbsence, reason: String): Completable {
        val map: MutableMap<String, String> = HashMap<String, String>()
        map.put("reason", reason)
        return dataSource.declineAbsence(absence.editLink, map)
    }

    override fun getPlannedAbsences(): Single<List<PlannedAbsence>> {
        return dataSource.plannedAbsences()
            .map { r ->
                r.toPendingAbsences()
            }
    }

    /**
     * Only the count field of the reply is kept.
     */
    override fun getConflictCount(): Single<Int> {
        return dataSource.conflictCount()
            .map { x ->
                x.count
            }
    }

    /**
     * with(ConflictMapper) brings the mapper's toConflicts extension into scope for the mapping;
     * the period variant below maps its reply the same way.
     */
    override fun getConflicts(employeeId: String): Single<List<Conflict>> {
        return dataSource.conflicts(employeeId)
            .map {
                with(ConflictMapper) { it.toConflicts() }
            }
    }

    override fun getConflictsInPeriod(employeeId: Int, start: LocalDate, end: LocalDate): Single<List<Conflict>> {
        return dataSource.conflictsInPeriod(employeeId, start, end)
            .map {
                with(ConflictMapper) { it.toConflicts() }
            }
    }

}
