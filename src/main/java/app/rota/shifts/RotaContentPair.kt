/*
 * Holds two rota lists, and each list defaults to empty when not supplied.
 */
package app.rota.shifts

import features.shifts.domain.Rota

class RotaContentPair(
	val firstRotas: List<Rota> = emptyList(),
	val secondRotas: List<Rota> = emptyList(),
)
