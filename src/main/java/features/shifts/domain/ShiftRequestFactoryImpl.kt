/*
 * Submits a shift update through ShiftsRepository.updateShift, sending it to the shift's edit
 * link.
 */
package features.shifts.domain

import data.ShiftsRepository
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable

class ShiftRequestFactoryImpl @Inject constructor(val client: ShiftsRepository) :
    ShiftRequestFactory {
    /**
     * If there are no links or no edit link, the failure reaches subscribers as a Completable
     * error and is not thrown.
     */
    override fun createRequest(shift: Shift): Completable =
        shift.links?.edit?.let {
            client.updateShift(it, shift)
        } ?: Completable.error(Error("URL is null"))
}
