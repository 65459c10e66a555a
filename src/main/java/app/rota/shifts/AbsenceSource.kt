/*
 * Declares a source of absence conflict lists for a date range, where past dates are left out
 * unless includePast is set.
 */
package app.rota.shifts

import app.rotas.dto.LegacyConflicts
import features.absence.common.domain.models.LocalDateRange
import io.reactivex.rxjava3.core.Single

interface AbsenceSource {

	fun asSingle(
		range: LocalDateRange,
		includePast: Boolean = false,
	): Single<List<LegacyConflicts>>
}
