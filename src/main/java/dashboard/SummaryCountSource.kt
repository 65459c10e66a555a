package dashboard

import dashboard.summary.SimpleCountSummary
import v8.Single

/**
 * Supplies a single count summary for a dashboard card.
 */
interface SummaryCountSource {

    fun getCount(): Single<SimpleCountSummary>

}
