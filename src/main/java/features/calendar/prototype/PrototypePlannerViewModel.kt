/*
 * Declares the contract the prototype planner fragment drives. The fragment calls loadPlanner from
 * onViewCreated, then passes its throttled date-range stream to observeDateRanges. It observes the
 * four LiveData values to fill the sheet, toggle progress, and enable toil.
 */
package features.calendar.prototype

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import features.calendar.ui.PlannerItemVmo as PlannerItem
import java.time.LocalDate
import io.reactivex.rxjava3.core.Observable
import features.calendar.data.CalendarSummary

abstract class PrototypePlannerViewModel : ViewModel() {

    abstract fun loadPlanner()

    abstract fun observeDateRanges(
        resources: Resources,
        dateRanges: Observable<Pair<LocalDate, LocalDate>>
    )

    /**
     * Each value pairs a summary with the planner items; the fragment shows only the list.
     */
    abstract val items: LiveData<Pair<CalendarSummary, List<PlannerItem>>>

    abstract val loading: LiveData<Boolean>

    abstract val refreshing: LiveData<Boolean>

    abstract val toilEnabled: LiveData<Boolean>
}
