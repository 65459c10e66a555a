package features.calendar.ui

import android.content.Context
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate

interface PlannerRepository {
    fun setup(context: Context)
    /**
     * Builds pages for the inclusive-or-exclusive range given by start and end.
     */
    fun loadPages(start: LocalDate, end: LocalDate): p_2<PlannerViewModel>
    fun getDefaultPages(): p_2<PlannerViewModel>
    fun getCustomPages(): p_2<PlannerViewModel>
}
