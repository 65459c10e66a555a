package app.rota.shifts

import data.ShiftsRepository
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class EnabledSourceImpl @Inject constructor(
	private val repository: ShiftsRepository,
) : EnabledSource {

	/**
	 * Clears the repository cache before reading whether there are pending shifts.
	 */
	override fun getEnabled(): Single<Boolean> {
		// Cleared first so the pending check reads fresh data rather than a cached answer.
		repository.clearCache()
		return repository.hasPendingShifts()
	}
}
