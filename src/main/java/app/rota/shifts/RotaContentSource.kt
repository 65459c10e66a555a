/*
 * Declares a fetch of a rota list pair in which both dates default to null and assignedOnly must
 * be given.
 */
package app.rota.shifts

import io.reactivex.rxjava3.core.Single
import java.time.LocalDate

interface RotaContentSource {

	fun fetch(
		startDate: LocalDate? = null,
		endDate: LocalDate? = null,
		assignedOnly: Boolean,
	): Single<RotaContentPair>
}
