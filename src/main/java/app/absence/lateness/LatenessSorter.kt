/*
 * Sorts lateness entries with the newest date first.
 */
package app.absence.lateness

import features.absence.lateness.domain.Lateness

object LatenessSorter {

    // newest absence showns first
    fun sortLatenessDescending(list: List<Lateness>): List<Lateness> {
        // The swapped compareValues arguments reverse the date order; the sort is stable, so
        // entries on the same date keep their input order.
        return list.sortedWith { lateness1, lateness2 ->
            compareValues(lateness2.localDate, lateness1.localDate)
        }
    }
}
