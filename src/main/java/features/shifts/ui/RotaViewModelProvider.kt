/*
 * Builds a rota view model asynchronously from a rota name.
 */
package features.shifts.ui

import io.reactivex.rxjava3.core.Single

interface RotaViewModelProvider {
    fun getRotaViewModel(rotaName: String, ignoreConflicts: Boolean): Single<RotaViewModel>
}
