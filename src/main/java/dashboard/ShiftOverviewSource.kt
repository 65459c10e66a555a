package dashboard

import dashboard.summary.MyShiftsSummary
import v8.Maybe

/**
 * Supplies the shift overview, empty when there is nothing to show.
 */
interface ShiftOverviewSource {

    fun getShiftOverview(): Maybe<MyShiftsSummary>

}
