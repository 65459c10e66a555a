/*
 * Contract for an optional shift overview that may complete empty.
 */
package dashboard

import dashboard.summary.MyShiftsSummary
import io.reactivex.rxjava3.core.Maybe

interface ShiftOverviewSource {

    fun getShiftOverview(): Maybe<MyShiftsSummary>

}
