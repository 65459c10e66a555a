package app.rota.shifts

import data.ShiftsRepository
import features.shifts.domain.Rota
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import javax.inject.Inject

/**
 * Keeps only published rotas from the repository's current and archived lists.
 */
class RotaContentSourceImpl @Inject constructor(
	private val repository: ShiftsRepository,
) : RotaContentSource {

	/**
	 * Internal call to repository to retrieve rota content, then keeps only the published rotas.
	 */
	override fun fetch(
		startDate: LocalDate?,
		endDate: LocalDate?,
		assignedOnly: Boolean,
	): Single<RotaContentPair> {
		return repository.getRotaContent(startDate, endDate, assignedOnly).map { rotaContent ->
			splitActiveRotas(rotaContent)
		}
	}

	/**
	 * Returns the two lists of rotas from the content, each filtered down to the published rotas.
	 */
	private fun splitActiveRotas(rotaContent: Rota.RotaContent): RotaContentPair =
		RotaContentPair(
			firstRotas = rotaContent.currentRota.filter { rota -> rota.published },
			secondRotas = rotaContent.archivedRota.filter { rota -> rota.published },
		)
}
