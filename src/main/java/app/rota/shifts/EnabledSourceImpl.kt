package app.rota.shifts

import data.ShiftsRepository
import v8.p_2
import javax.inject.Inject

class EnabledSourceImpl @Inject constructor(
	private val repository: ShiftsRepository,
) : EnabledSource {

	/**
	 * Clears the repository cache before reading whether there are pending shifts.
	 */
	override fun getEnabled(): p_2<Boolean> {
		// Cleared first so the pending check reads fresh data rather than a cached answer.
		repository.clearCache()
		return repository.hasPendingShifts()
	}
}
