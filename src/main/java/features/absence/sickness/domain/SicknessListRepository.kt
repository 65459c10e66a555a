/*
 * Fetches a page of sicknesses for a user from a start date and reorders the list before passing
 * it on, leaving the page's duration unchanged.
 */
package features.absence.sickness.domain

import app.absence.data.AbsenceRemoteSource
import java.time.LocalDate
import javax.inject.Inject

class SicknessListRepository @Inject constructor(
    private val absenceApi: AbsenceRemoteSource
) : SicknessListSource {

    override fun getSicknesses(id: Int, start: LocalDate) =
        absenceApi.getSicknessPage(id, start).map{
            sortSicknesses(it)
        }

    // Ongoing sicknesses first, sorted by start date; the rest keep their order.
    private fun sortSicknesses(data: SicknessListWithDuration): SicknessListWithDuration = with(data) {
            // sortedBy is stable, so ongoing sicknesses with the same start date keep the order
            // they were fetched in.
            val ongoing = data.sicknesses.filter { it.isOngoing }.sortedBy { it.start.localDate }
            val nonOngoing = sicknesses.filter { !it.isOngoing }
            SicknessListWithDuration(ongoing + nonOngoing, duration)
        }

}
