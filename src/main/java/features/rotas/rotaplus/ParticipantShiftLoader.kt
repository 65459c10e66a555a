/*
 * Reassigns a shift to another participant on the server and returns that participant's view
 * object paired with the reloaded shift. The cached conflicts for the new participant are filtered
 * against the updated copy, the update is sent through the edit link, and then the cache is
 * cleared and the shift reloaded through its self link. A missing edit link fails at once.
 */
package features.rotas.rotaplus

import features.shifts.domain.Shift
import data.ShiftsRepository
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

interface ParticipantShiftLoader {

    fun loadParticipantShift(shift: Shift, participant: Shift.Participant): Single<Pair<ParticipantVmo, Shift>>

    class ParticipantShiftLoaderImpl
    @Inject constructor(
        private val remoteSource: ShiftsRepository,
        private val conflictsCache: RotaRepository,
        private val shiftWithConflictsLoader: ShiftWithConflictsLoader
    ) : ParticipantShiftLoader {

        override fun loadParticipantShift(shift: Shift, participant: Shift.Participant): Single<Pair<ParticipantVmo, Shift>> {
            val updateShiftUrl = shift.links?.edit

            return if (updateShiftUrl == null) {
                Single.error(Error("URL is null"))
            } else {
                val shiftWithNewParticipant = shift.copy(participant = participant)

                // Looks up conflicts grouped by employee id; an id with no entry gives an empty
                // list.
                val rotaConflictsBase = shift.rotaConflictsMap[participant.userId].orEmpty()

                val matchedConflictsForParticipant = rotaConflictsBase
                        .filter { it.matches(shiftWithNewParticipant) }

                // Single.defer keeps the cache clear and reload from running before the update
                // completes.
                remoteSource.updateShift(updateShiftUrl, shiftWithNewParticipant)
                        .andThen(Single.defer { loadWithConflicts(participant, matchedConflictsForParticipant, shift) })
            }
        }

        private fun loadWithConflicts(
            participant: Shift.Participant,
            matchedConflictsForParticipant: List<ShiftConflictBase>,
            shift: Shift
        ): Single<Pair<ParticipantVmo, Shift>> {
            conflictsCache.clearCache()

            val vmoFinder = toParticipantVmo(participant, shiftStatus = null, conflicts = matchedConflictsForParticipant)

            // With no self link, or when the reload fails, the pair holds the shift passed in,
            // which still has the previous participant.
            return shift.links?.self
                    ?.let {
                        shiftWithConflictsLoader.loadShiftWithConflicts(it)
                                .onErrorReturn { ex -> logAndReturn(shift, ex) }
                                .map { logicallyUpdatedShift ->
                                    toPair(vmoFinder, logicallyUpdatedShift)
                                }
                    } ?: Single.just(Pair(vmoFinder, shift))
        }

        private fun logAndReturn(shift: Shift, ex: Throwable): Shift {
            return shift
        }

        private fun toPair(vmoFinder: ParticipantVmo, logicallyUpdatedShift: Shift) = Pair(vmoFinder, logicallyUpdatedShift)
    }

}
