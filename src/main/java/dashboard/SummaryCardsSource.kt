package dashboard

import dashboard.summary.SummaryUnion
import v8.Single

/**
 * Supplies the list of summary cards for the dashboard.
 */
interface SummaryCardsSource {

    fun getSummaryCards(): Single<List<SummaryUnion>>

}
