/*
 * Contract for loading a lateness summary for a day count and a date.
 */
package app.absence.lateness

import io.reactivex.rxjava3.core.Single
import java.time.LocalDate

interface LatenessByDateQuery {
    fun getLatenessByDate(days: Int, date: LocalDate): Single<LatenessSummary>
}
