package dashboard

import dashboard.summary.SimpleCountSummary
import io.reactivex.rxjava3.core.Single

/**
 * A source of the summary count of pending requests
 */
interface CountSummarySource {

    /**
     * Get the [SimpleCountSummary] of the combined count of pending requests
     *
     * @return a Single containing the Summary
     */
    fun getCountSummary(): Single<SimpleCountSummary>

}
