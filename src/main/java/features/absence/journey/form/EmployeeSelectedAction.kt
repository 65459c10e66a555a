/*
 * Reacts to an employee pick in the search view, but only once employees have loaded.
 */
package features.absence.journey.form

import features.absence.journey.form.widgets.SearchView

internal class EmployeeSelectedAction(
    private val state: SearchView.SearchState,
    private val view: SearchView,
    private val fragment: RequestFormFragment
) : () -> Unit {

    private fun resetSearchView(it: SearchView) {
        it.focusSearchField()
    }

    override fun invoke() {
        if (state is SearchView.SearchState.EmployeesLoaded) {
            // post runs the refocus after the view's pending UI work.
            view.post { resetSearchView(view) }
            // After this, later selections only log analytics.
            view.onEmployeeSelected = SelectEmployeeAnalyticsAction(fragment)
        }
    }
}
