/*
 * Pairs a count with its SummaryType; the two factories fix the type so callers supply only the
 * count.
 */
package dashboard.summary

import features.summarycards.domain.models.SummaryType

data class SimpleCountSummary(
        val count: Int,
        val type: SummaryType
) {
    /**
     * Neither factory checks the count, so any Int is stored as given.
     */
    companion object {
        fun ofMyNotifications(count: Int) = SimpleCountSummary(
                count,
                SummaryType.MY_NOTIFICATIONS
        )

        fun ofPendingRequests(count: Int) = SimpleCountSummary(
                count,
                SummaryType.PENDING_REQUESTS
        )
    }
}
