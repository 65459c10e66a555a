/*
 * Saves a shift through its edit link and then fetches it again through its self link, returning
 * the server's copy. Both links must be present; otherwise the Single fails with a URL-null error.
 */
package features.rotas.rotaplus

import data.ShiftsRepository
import features.shifts.domain.Shift
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

interface ShiftFetcher {

    fun fetchShift(shift: Shift): Single<Shift>

    class ShiftFetcherImpl
    @Inject constructor(private val remoteSource: ShiftsRepository) : ShiftFetcher {

        override fun fetchShift(shift: Shift): Single<Shift> {
            val editLink: String? = shift.links?.edit
            val selfLink: String? = shift.links?.self
            return if (editLink != null && selfLink != null) {
                remoteSource.updateShift(editLink, shift)
                        .andThen(remoteSource.getShiftFromLink(selfLink))
            } else {
                Single.error(Throwable("URL is null"))
            }
        }
    }
}
