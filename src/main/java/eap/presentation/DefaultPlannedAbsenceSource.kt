/*
 * Fetches a user's absence summary for an offset date and reduces it to one absence. Current and
 * archived lists are merged, and the entry with the latest requested date is emitted.
 */
package eap.presentation

import absencesummary.AbsenceListPair
import features.absence.planned.data.OtherAbsenceRepository
import features.absence.planned.domain.models.PlannedAbsence
import java.time.LocalDate
import javax.inject.Inject
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource

class DefaultPlannedAbsenceSource @Inject constructor(private val dataSource: OtherAbsenceRepository) : PlannedAbsenceSource {

    override fun getPlannedAbsences(userId: Int, offsetDate: LocalDate): Maybe<PlannedAbsence> =
            dataSource.getAbsenceSummary(userId, offsetDate)
                    .flatMapMaybe { pair -> sortAbsences(pair) }

    // Emits the absence with the latest requested date, or nothing when there are none.
    private fun sortAbsences(pair: AbsenceListPair): MaybeSource<PlannedAbsence> {
        // Current entries come first here, and sortedByDescending is stable, so on equal requested
        // dates a current absence wins over an archived one.
        val collection = pair.currentAbsences + pair.archivedAbsences
        return when {
            collection.isNotEmpty() -> {
                val firstPlanned = collection
                        .sortedByDescending { absence -> absence.requestedLocalDate }
                        .first()
                Maybe.just(firstPlanned)
            }
            else -> Maybe.empty()
        }
    }
}
