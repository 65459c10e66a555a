/*
 * Contract for loading the dashboard summary cards as one list.
 */
package dashboard

import dashboard.summary.SummaryUnion
import io.reactivex.rxjava3.core.Single

interface SummaryCardsSource {

    fun getSummaryCards(): Single<List<SummaryUnion>>

}
