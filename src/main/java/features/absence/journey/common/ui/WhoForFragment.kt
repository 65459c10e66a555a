/*
 * Lists the employees loaded for the current request type and stores the tapped one on the host
 * activity, which must implement WhoForHost. The request type is worked out once from the host's
 * toilType. onStart loads the matching employees, showing a loading bar while subscribed and the
 * list once the subscription is disposed. Text typed in the search field goes to the adapter's
 * searchQuery. Picking an employee other than the one already chosen resets the host's time range
 * to 09:00–17:00 and clears its date range.
 */
package features.absence.journey.common.ui

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsTracker
import common.settings.AppPreferences
import common.ui.BaseFragment
import common.ui.TextChangedWatcher
import app.databinding.SearchableListBinding
import features.absence.common.domain.models.AbsenceRequestType
import features.absence.common.domain.models.LocalTimeRange
import features.absence.toil.domain.ToilType
import features.employees.domain.models.EmployeeSummary
import features.employees.ui.EmployeeSummaryAdapter
import features.rotas.rotaplus.shareable.viewBindings
import app.absence.form.AbsenceForm
import features.employees.data2.AbsenceEmployeesRepository
import app.util3.hideKeyboard
import javax.inject.Inject

class WhoForFragment : BaseFragment(R.layout.fragment_who_for) {

    interface WhoForHost : AbsenceForm {
        val toilType: ToilType
    }

    private val binding by viewBindings { SearchableListBinding.bind(it) }

    // region injects
    @Inject
    fun inject(
        summaryLoader: AbsenceEmployeesRepository,
        settings: AppPreferences,
        analytics: AnalyticsTracker
    ) {
        this.summaryLoader = summaryLoader
        this.settings = settings
        appAnalytics = analytics
    }
    // endregion

    // region properties
    private lateinit var summaryLoader: AbsenceEmployeesRepository
    private lateinit var settings: AppPreferences
    private val host get() = activity as? WhoForHost
        ?: throw IllegalArgumentException("Host activity must implement BaseRequestJourneyHost interface")
    /**
     * This is evaluated on first use in onStart and kept afterwards; TAKEN maps to TOIL_ABSENCE
     * and OVERTIME to OVERTIME.
     */
    private val requestType by lazy {
        when (host.toilType) {
            ToilType.TAKEN -> AbsenceRequestType.TOIL_ABSENCE
            ToilType.OVERTIME -> AbsenceRequestType.OVERTIME
        }
    }
    // endregion

    private class EmployeeSummaryList(val summaries: List<EmployeeSummary>)

    /**
     * Each text change is forwarded to the list's adapter; until the first load sets an adapter,
     * the nullable cast gives null and the text is dropped.
     */
    class EmployeeSearchWatcher(private val binding: SearchableListBinding) : TextChangedWatcher() {

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            (binding.recyclerView.adapter as EmployeeSummaryAdapter?)?.searchQuery = s.toString()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the soft keyboard hidden when the screen opens, even though a search field is
        // present.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
        binding.run {
            searchField.addSearchTextWatcher(EmployeeSearchWatcher(this))
        }
    }

    private fun fetchSummaries(requestType: AbsenceRequestType) =
        summaryLoader.loadAbsenceEmployees(requestType)
            .map { EmployeeSummaryList(it) }

    private fun updateRecyclerView(summaries: List<EmployeeSummary>) {
        binding.recyclerView.run {
            setHasFixedSize(true)
            // A new adapter is built on each load and given the logged-in user's id, with item
            // taps sent to selectEmployee.
            adapter = EmployeeSummaryAdapter(currentEmployeeId = settings.loggedInUserId).apply {
                itemClickListener = { employee ->
                    selectEmployee(employee)
                }
                setItems(summaries)
            }
        }
    }

    private fun showContent() {
        binding.run {
            recyclerView.isVisible = true
            loadingBar.isVisible = false
        }
    }

    private fun showPlaceholder() {
        binding.run {
            recyclerView.isVisible = false
            loadingBar.isVisible = true
        }
    }

    private fun selectEmployee(employee: EmployeeSummary) {
        appAnalytics?.logEvent(AnalyticsEvent.SELECT_EMPLOYEE)
        val currentEmployee = host.employee
        // The reset happens only when switching employees: with A stored, tapping B sets
        // 09:00–17:00 and clears the dates, tapping A again changes nothing, and a first pick made
        // while none is stored keeps the existing ranges.
        if (currentEmployee != null && currentEmployee != employee) {
            host.timeRange = LocalTimeRange.parse("09:00:00", "17:00:00")
            host.dateRange = null
        }
        host.employee = employee
    }

    override fun onStart() {
        super.onStart()
        // The load runs on every start; both callbacks post to the UI thread before they touch the
        // views.
        subscriptionHelper.subscribeSingle(
            fetchSummaries(requestType),
            onSuccess = { updateRecyclerView(it.summaries) },
            onSubscribeCallback = { requireActivity().runOnUiThread { showPlaceholder() } },
            onDisposeCallback = { requireActivity().runOnUiThread { showContent() } }
        )
    }

    override fun onPause() {
        // The keyboard is hidden on pause; with no activity attached, the early return skips it.
        super.onPause()
        (activity ?: return).hideKeyboard()
    }
}
