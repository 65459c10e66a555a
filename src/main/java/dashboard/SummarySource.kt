/*
 * Contract for a company rotas summary that may be absent.
 */
package dashboard

import dashboard.summary.CompanyRotasSummary
import io.reactivex.rxjava3.core.Maybe

interface SummarySource {

    fun getSummary(): Maybe<CompanyRotasSummary>

}
