/*
 * Declares a lookup that emits one rota for a given name.
 */
package app.rota.shifts

import features.shifts.domain.Rota
import io.reactivex.rxjava3.core.Single

interface RotaLookup {

	fun findRotaByName(name: String): Single<Rota>
}
