/*
 * Fetches one shift by link and attaches its conflicts. The shift's start and end dates bound a
 * conflicts query over that single shift without forced refresh, and attachRotasToShift merges the
 * result.
 */
package features.rotas.rotaplus

import data.ShiftsRepository
import features.shifts.domain.Shift
import features.shifts.domain.attachRotasToShift
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

interface ShiftWithConflictsLoader {

    fun loadShiftWithConflicts(url: String): Single<Shift>

    class ShiftWithConflictsLoaderImpl
    @Inject constructor(
        private val remoteSource: ShiftsRepository,
        val conflictsUseCase: GetRotaConflictsUseCase)
        : ShiftWithConflictsLoader {

        override fun loadShiftWithConflicts(url: String): Single<Shift> {
            return remoteSource.getShiftFromLink(url)
                    .flatMap { loadConflictsForRota(it) }
        }

        private fun loadConflictsForRota(shift: Shift): Single<Shift> {
            // The end date is not extended, so a shift from Monday 22:00 to Tuesday 06:00 queries
            // Monday to Tuesday.
            return conflictsUseCase.getRotaConflicts(
                    shift.startDateTimeOffset.toLocalDate(),
                    shift.endDateTimeOffset.toLocalDate(),
                    listOf(shift), false)
                    .map { conflicts -> mergeConflicts(shift, conflicts) }
        }

        private fun mergeConflicts(shift: Shift, conflicts: List<ShiftConflictBase>): Shift {
            return shift.attachRotasToShift(conflicts)
        }
    }

}
