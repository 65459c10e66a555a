/*
 * Loads shift summaries for a date range and adds rota conflicts to them. observeConflicts fetches
 * a ShiftPair, then combineWithConflicts chains the conflicts use case onto it. mergeConflicts
 * attaches those conflicts to both the primary and secondary lists in a new ShiftPair. An error
 * from either call ends the Single with that error.
 */
package features.rotas.rotaplus.shareable

import common.settings.ProfileStore
import data.ShiftsRepository
import features.rotas.rotaplus.GetRotaConflictsUseCase
import features.rotas.rotaplus.ShiftConflictBase
import features.shifts.domain.ShiftPair
import features.shifts.domain.attachRotas
import features.profile.utils.ProfileHelper
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import javax.inject.Inject

interface RotaConflictsRepository {
    fun observeConflicts(start: LocalDate, end: LocalDate): Single<ShiftPair>

    class RotaConflictsRepositoryImpl @Inject constructor(private val shiftRepository: ShiftsRepository,
                                                          private val getRotaConflictsUseCase: GetRotaConflictsUseCase,
                                                          private val settings: ProfileStore
    ) : RotaConflictsRepository {

        private fun Single<ShiftPair>.combineWithConflicts(start: LocalDate, end: LocalDate) =
            flatMap {
                // Runs only after the summaries arrive, asking for conflicts over the same range
                // and the pair's allShifts; the final true is passed through unchanged.
                getRotaConflictsUseCase.getRotaConflicts(start, end, it.allShifts, true)
                    .map { conflicts -> it.mergeConflicts(conflicts) }
            }

        private fun ShiftPair.mergeConflicts(conflicts: List<ShiftConflictBase>): ShiftPair {
            val primaryShiftSlots = primaryShifts.attachRotas(conflicts)
            val secondaryShiftSlots = secondaryShifts.attachRotas(conflicts)
            return ShiftPair(primaryShiftSlots, secondaryShiftSlots)
        }

        override fun observeConflicts(start: LocalDate, end: LocalDate): Single<ShiftPair> {
            // The third argument is false only for an admin or manager profile, so a missing
            // employee profile yields true.
            return shiftRepository.getShiftSummaries(start, end, !(settings.employeeProfile?.let(ProfileHelper::isAdminOrManager) ?: false))
                .combineWithConflicts(start, end)
        }
    }

}
