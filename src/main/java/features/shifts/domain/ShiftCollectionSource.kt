package features.shifts.domain

import reactive.Single

/**
 * Loads a shift collection from a server-supplied URL.
 */
interface ShiftCollectionSource {
    fun fetchCollection(url: String): Single<ShiftsCollection>
}
