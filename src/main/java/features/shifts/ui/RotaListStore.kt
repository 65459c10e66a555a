/*
 * Contract for rota list data: a ShiftRange stream, plus calls to filter, refresh, page a rota,
 * fetch a profile by position and map shifts to list items.
 */
package features.shifts.ui

import features.profile.domain.models.Profile
import features.rotas.legacy.ShiftRange
import features.shifts.domain.Shift
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface RotaListStore {
  val rotas: Observable<ShiftRange>

  fun setRotaListener(filterStates: FilterStates)

  fun refresh()

  fun updateRota(rotaUrl: String, page: Int, filterStates: FilterStates)

  fun getProfile(rotaPosition: Int): Single<Profile>

  fun toRotaItems(shifts: List<Shift>): List<RotaListItem>
}
