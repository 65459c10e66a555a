/*
 * Holds the data for three summary screens: TOIL totals with their rows, a list of requests, and
 * paid overtime totals with their rows. Each screen's rows are SummaryItem subtypes that share a
 * url, used by the adapter as row identity, and a start and end date-time pair.
 */
package features.absence.journey.toil.ui.summary.pages

import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.Duration
import features.absence.common.domain.modelsV2.Overtime
import features.absence.toil.domain.ToilType

import java.io.Serializable
import java.time.LocalDate

sealed class SummaryVmo: Serializable {
    data class Toil(val logged: Duration, val taken: Duration, val balance: Duration, val list: List<SummaryItem>): SummaryVmo()
    data class Requests(val list: List<SummaryItem>): SummaryVmo()
    data class Paid(val loggedOvertime: Duration, val paid: Duration, val pendingPayment: Duration, val list: List<SummaryItem>): SummaryVmo()

    /**
     * url and dateRange are open so each data class can redeclare them in its constructor, which
     * puts them into the generated equals that the adapter's diffing uses.
     */
    sealed class SummaryItem(
        open val url: String,
        open val dateRange: Pair<Absence.Point.DateTime, Absence.Point.DateTime>
    ) {

        /**
         * status may be null, and the pending holder then shows none of its status badges.
         */
        data class Request(
            override val url: String,
            override val dateRange: Pair<Absence.Point.DateTime, Absence.Point.DateTime>,
            val status: Absence.Status?,
            val userId: Int,
            val type: ToilType
        ) : SummaryItem(url, dateRange)

        data class Toil(
            override val url: String,
            override val dateRange: Pair<Absence.Point.DateTime, Absence.Point.DateTime>,
            val duration: Duration,
            val status: Absence.Status,
            val type: ToilType,
            val userId: Int
        ) : SummaryItem(url, dateRange)

        /**
         * paidOnDate is null until payment, and the holder then shows no paid date.
         */
        data class Paid(
            override val url: String,
            override val dateRange: Pair<Absence.Point.DateTime, Absence.Point.DateTime>,
            val duration: Duration,
            val rateDescription: String,
            val status: Absence.Status,
            val payStatus: Overtime.Status,
            val paidOnDate: LocalDate?,
            val userId: Int
        ) : SummaryItem(url, dateRange)
    }
}
