package features.rotas.rotaplus

import data.ShiftsRepository
import features.shifts.domain.Shift
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

/**
 * Returns the accepted shift in a Single wrapper.
 */
interface ShiftAcceptor {
    fun acceptShift(shift: Shift): Single<Shift>

    /**
     * Accepts a shift.
     */
    class ShiftAcceptorImpl @Inject constructor(
        private val repository: ShiftsRepository,
    ) : ShiftAcceptor {

        // Keeps the original shift's conflicts on the reloaded shift.
        private fun mergeTimes(
            shift: Shift,
            updated: Shift,
        ) = updated.copy(
            rotaConflicts = shift.rotaConflicts,
            rotaConflictsMap = shift.rotaConflictsMap
        )

        // Calls the accept link, then reloads the shift from its self link.
        override fun acceptShift(shift: Shift): Single<Shift> {
            // Both the accept and self links are required. If either is missing, an error result
            // is returned without any repository call.
            val href = shift.links?.accept
            val selfUrl = shift.links?.self
            val response =
                when {
                    href != null
                            && selfUrl != null ->
                        repository.deleteShift(href)
                            .andThen(repository.getShiftFromLink(selfUrl))
                            .map { mergeTimes(shift, it) }
                    else -> Single.error(Throwable("Cannot accept this shift. Link is null"))
                }
            return response
        }
    }
}
