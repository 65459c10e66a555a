/*
 * Contract for getting a single count summary.
 */
package dashboard

import dashboard.summary.SimpleCountSummary
import io.reactivex.rxjava3.core.Single

interface SummaryCountSource {

    fun getCount(): Single<SimpleCountSummary>

}
