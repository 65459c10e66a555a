/*
 * Finds a rota by passing the given name straight to the repository's URL-based fetch.
 */
package app.rota.shifts

import data.ShiftsRepository
import features.shifts.domain.Rota
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class RotaLookupImpl @Inject constructor(
	private val repository: ShiftsRepository,
) : RotaLookup {

	override fun findRotaByName(name: String): Single<Rota> {
		// The name is used unchanged as the url argument.
		return repository.getRotaFromUrl(url = name)
	}
}
