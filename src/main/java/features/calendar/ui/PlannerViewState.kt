/*
 * The four states a calendar page can take; the pager chooses which panel to show from the
 * subclass it receives.
 */
package features.calendar.ui

sealed class PlannerViewState {
    object Loading : PlannerViewState()
    data class Error(val error: Throwable) : PlannerViewState()
    data class Content(val dateText: String = "", val summaryText: String = "", val items: List<PlannerItemVmo> = emptyList()) : PlannerViewState()
    object Empty : PlannerViewState()
}
