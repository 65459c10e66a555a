package dashboard

import dashboard.summary.CompanyRotasSummary
import v8.Maybe

/**
 * Supplies the company rotas summary, which may be absent.
 */
interface SummarySource {

    fun getSummary(): Maybe<CompanyRotasSummary>

}
