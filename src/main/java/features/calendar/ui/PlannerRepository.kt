/*
 * Source of planner pages: setup takes a Context, and each loader emits one PlannerViewModel
 * through a Single.
 */
package features.calendar.ui

import android.content.Context
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate

interface PlannerRepository {
    fun setup(context: Context)
    fun loadPages(start: LocalDate, end: LocalDate): Single<PlannerViewModel>
    fun getDefaultPages(): Single<PlannerViewModel>
    fun getCustomPages(): Single<PlannerViewModel>
}
