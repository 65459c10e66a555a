/*
 * Abstraction for loading a ShiftsCollection from a URL as a Single.
 */
package features.shifts.domain

import io.reactivex.rxjava3.core.Single

interface ShiftCollectionSource {
    fun fetchCollection(url: String): Single<ShiftsCollection>
}
