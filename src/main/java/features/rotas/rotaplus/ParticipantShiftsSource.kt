/*
 * Loads one participant's shifts from the link carried on the participant, then attaches rota
 * conflicts for the dates those shifts cover. fetchShifts requests the URL, and flatMap passes the
 * collection to buildShiftResult, which asks for conflicts and merges them into the shifts.
 */
package features.rotas.rotaplus

import data.ShiftsRepository
import features.shifts.domain.Shift
import features.shifts.domain.ShiftsCollection
import features.shifts.domain.attachRotas
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

interface ParticipantShiftsSource {

    fun fetchShifts(participantVmo: ParticipantVmo): Single<List<Shift>>

    class ParticipantShiftsSourceImpl @Inject constructor(
        private val api: ShiftsRepository,
        private val rotaConflictsUseCase: GetRotaConflictsUseCase
    ) : ParticipantShiftsSource {

        private fun buildShiftResult(shiftsCollection: ShiftsCollection): Single<List<Shift>> {
            val shifts = shiftsCollection.allShifts
            // An empty list skips the conflict lookup, because minOf and maxOf throw on an empty
            // list.
            if (shifts.isEmpty()) return Single.just(shifts)
            // The span runs from the earliest start date to the latest end date. For example,
            // shifts on the 3rd 09:00–17:00 and on the 10th 22:00 to the 11th 06:00 give the 3rd
            // to the 11th.
            val startDate = shifts.minOf { it.startDateTimeOffset.toLocalDate() }
            val endDate = shifts.maxOf { it.endDateTimeOffset.toLocalDate() }
            return rotaConflictsUseCase.getRotaConflicts(startDate, endDate, shifts, true).map { combineShifts(shifts, it) }
        }

        private fun combineShifts(shifts: List<Shift>, rotas: List<ShiftConflictBase>): List<Shift> {
            return shifts.attachRotas(rotas)
        }

        override fun fetchShifts(participantVmo: ParticipantVmo): Single<List<Shift>> {
            // If the allShifts link is null, an error Single is returned and no request is made.
            return participantVmo.links.allShifts?.let {
                api.getShiftsFromUrl(it, true).flatMap {
                    buildShiftResult(it)
                }
            } ?: Single.error(Throwable("Link for employees shifts is null"))
        }
    }
}
