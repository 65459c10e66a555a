package app.rota.shifts

import features.shifts.domain.Rota
import v8.p_2

/**
 * Looks up a single rota by name.
 */
interface RotaLookup {

	fun findRotaByName(name: String): p_2<Rota>
}
