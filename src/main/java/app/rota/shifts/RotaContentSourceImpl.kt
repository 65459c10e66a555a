package app.rota.shifts

import data.ShiftsRepository
import features.shifts.domain.Rota
import v8.p_2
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
		isSortDescending: Boolean,
	): p_2<RotaContentPair> {
		return repository.getRotaContent(startDate, endDate, isSortDescending).r { rotaContent ->
			splitActiveRotas(rotaContent)
		}
	}

	/**
	 * Returns the two lists of rotas from the content, each filtered down to the published rotas.
	 */
	private fun splitActiveRotas(rotaContent: Rota.RotaContent): RotaContentPair =
		RotaContentPair(
			firstRotas = rotaContent.currentRota.filter { rota -> rota.isPublished },
			secondRotas = rotaContent.archivedRota.filter { rota -> rota.isPublished },
		)
}
