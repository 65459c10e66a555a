/*
 * Implements ShiftCollectionSource by passing the URL straight to
 * ShiftsRepository.getShiftsFromUrl and returning its Single unchanged.
 */
package features.shifts.domain

import data.ShiftsRepository
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class ShiftCollectionFetcher @Inject constructor(
    private val client: ShiftsRepository
) : ShiftCollectionSource {
    override fun fetchCollection(url: String): Single<ShiftsCollection> {
        return client.getShiftsFromUrl(url)
    }
}
