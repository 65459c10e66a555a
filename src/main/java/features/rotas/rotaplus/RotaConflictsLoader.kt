/*
 * Loads a rota by URL and attaches conflicts to its shifts. The fetched rota's date range and
 * shifts feed the conflicts use case, and forceRefresh goes to both calls. The result is a rota
 * copy whose shift bundle holds the annotated shifts.
 */
package features.rotas.rotaplus

import data.ShiftsRepository
import features.shifts.domain.Rota
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

interface RotaConflictsLoader {

    fun loadRota(url: String, forceRefresh: Boolean): Single<Rota>

    class RotaConflictsLoaderImpl
    @Inject constructor(
        private val remoteSource: ShiftsRepository,
        private val conflictsUseCase: GetRotaConflictsUseCase)
        : RotaConflictsLoader {

        override fun loadRota(url: String,
                              forceRefresh: Boolean): Single<Rota> {
            return remoteSource.getRotaFromUrl(url, forceRefresh)
                    .flatMap { fromApi -> loadConflictsForRota(forceRefresh, fromApi) }
        }

        private fun loadConflictsForRota(forceRefresh: Boolean,
                                         fromApi: Rota): Single<Rota> {
            // The end date moves one day later, so a rota ending on the 7th queries up to the 8th.
            return conflictsUseCase.getRotaConflicts(fromApi.startDate, fromApi.endDate.plusDays(1), fromApi.shifts, forceRefresh)
                    .map { conflicts -> attachConflictsToShifts(fromApi, conflicts) }
        }

        private fun attachConflictsToShifts(rota: Rota, conflicts: List<ShiftConflictBase>): Rota {
            val shifts = rota.shifts

            val newShifts = shifts.map { shift ->
                val matchingConflicts = conflicts.filter { it.matches(shift) }

                // Every shift gets the same map of all conflicts by employee id, not just its own
                // matches.
                val conflictsForShiftByEmployeeId = conflicts.groupBy { it.employeeId }

                shift.copy(rotaConflicts = matchingConflicts, rotaConflictsMap = conflictsForShiftByEmployeeId)
            }

            return rota.copy(shiftBundle = Rota.ShiftBundle(newShifts))
        }
    }

}
