package app.rota.shifts

import data.ShiftsRepository
import features.shifts.domain.Rota
import v8.p_2
import javax.inject.Inject

class RotaLookupImpl @Inject constructor(
	private val repository: ShiftsRepository,
) : RotaLookup {

	override fun findRotaByName(name: String): p_2<Rota> {
		// The name is passed to the repository as a link.
		return repository.getRotaFromUrl(link = name)
	}
}
