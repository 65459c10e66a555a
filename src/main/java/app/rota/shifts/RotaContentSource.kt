package app.rota.shifts

import v8.p_2
import java.time.LocalDate

/**
 * Fetches rota content for an optional date range in the requested sort order.
 */
interface RotaContentSource {

	fun fetch(
		startDate: LocalDate? = null,
		endDate: LocalDate? = null,
		isSortDescending: Boolean,
	): p_2<RotaContentPair>
}
