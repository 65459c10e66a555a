package app.rota.shifts

import data.ShiftsRepository
import features.rotas.rotaplus.GetRotaConflictsUseCase
import features.rotas.rotaplus.ShiftConflictBase
import features.shifts.domain.Shift
import features.shifts.domain.attachRotas
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import javax.inject.Inject

/**
 * Fetches shifts, then makes a second request for rota conflicts over the dates the shifts span.
 */
class ConflictAwareShiftsSource @Inject constructor(
	private val repository: ShiftsRepository,
	val rotaConflictsUseCase: GetRotaConflictsUseCase,
) : ShiftsSource {

	override fun getShifts(): Single<List<Shift>> {
		// The conflict request depends on the fetched list, so the two calls run in sequence.
		return repository.getShifts().flatMap { shifts ->         // Fetches the shifts
			fetchConflictedShifts(shifts)                   // Second call fetches rota conflicts
		}
	}

	/**
	 * Returns the shifts with their rota conflicts attached, or the shifts unmodified when no date range can be taken from them.
	 *
	 * @param shifts: List<Shift> fetched from the repository
	 */
	private fun fetchConflictedShifts(shifts: List<Shift>): Single<List<Shift>> {
		// The range is taken from the first shift's start and the last shift's end, so it assumes
		// the list is ordered by time. For example, shifts from 3 to 7 March give a range of 3 to
		// 7 March.
		val startDate: LocalDate? = shifts.map { shift -> shift.startDateTimeOffset.toLocalDate() }.firstOrNull()
		val endDate: LocalDate? = shifts.map { shift -> shift.endDateTimeOffset.toLocalDate() }.lastOrNull()
		// Both dates are null only when the list is empty, which skips the conflict request.
		return if (startDate != null && endDate != null) {
			rotaConflictsUseCase
				.getRotaConflicts(startDate = startDate, endDate = endDate, shifts = shifts, clearCache = true)     // Retrieves conflicts for all shifts
				.map { conflicts ->
					mergeConflicts(shifts, conflicts)                                                           // Attaches the conflicts to the shifts
				}
		} else {
			// An empty list is wrapped and returned without a network call.
			Single.just(shifts)                                                                                      // Returns the shifts list unmodified
		}
	}

	/**
	 * Attaches the fetched rota conflicts to the shifts.
	 *
	 * @param shifts: List<Shift> from getShifts()
	 * @param conflicts: fetched rota conflicts
	 *
	 * @return List<Shift>
	 */
	private fun mergeConflicts(shifts: List<Shift>, conflicts: List<ShiftConflictBase>): List<Shift> {
		return shifts.attachRotas(conflicts)
	}
}
