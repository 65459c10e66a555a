/*
 * One state per pager page; the first two start Loading, the custom page starts Empty.
 */
package features.calendar.ui

data class PlannerViewModel(
    val todayPage: PlannerViewState = PlannerViewState.Loading,
    val sevenDaysPage: PlannerViewState = PlannerViewState.Loading,
    val customDatesPage: PlannerViewState = PlannerViewState.Empty
)
