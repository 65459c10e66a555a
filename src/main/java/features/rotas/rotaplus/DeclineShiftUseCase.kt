package features.rotas.rotaplus

import data.ShiftsRepository
import features.shifts.domain.Shift
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

interface DeclineShiftUseCase {
    fun declineShift(shift: Shift): Single<Shift>

    class DeclineShiftImpl @Inject constructor(
        private val shiftRepository: ShiftsRepository
    ): DeclineShiftUseCase {

        // Both the decline link and the self link are needed; if either is missing the result is
        // an error and no request is sent.
        override fun declineShift(shift: Shift): Single<Shift> {
            val declineLink = shift.links?.decline
            val viewLink = shift.links?.self

            // Decline first, then reload the shift and keep the original conflict data
            return if (declineLink != null && viewLink != null) {
                shiftRepository.deleteShift(declineLink)
                    .andThen(shiftRepository.getShiftFromLink(viewLink))
                    .map { newShift ->
                        newShift.withDeclinedStatus(updated = shift)
                    }
            } else Single.error(Throwable("Cannot decline this shift. Link is null"))
        }

        // The reloaded shift keeps the conflict data of the shift passed in and takes every other
        // field from the server.
        private fun Shift.withDeclinedStatus(
            updated: Shift
        ): Shift = copy(
            rotaConflicts = updated.rotaConflicts,
            rotaConflictsMap = updated.rotaConflictsMap
        )
    }
}
