/*
 * Shows a searchable list of employees for an absence request and passes the chosen one back to
 * the host. injectDependencies must run before onViewCreated, because onViewCreated builds the
 * adapter from settings. The list is loaded once per view from the repository for the host's
 * request type. Typing in the search field filters it through the adapter's query. A tap blocks
 * further taps and asks the host to fetch that employee's details. When the fetch completes or
 * fails, the screen is dismissed through the host, and onResume turns taps back on.
 */
package features.absence.common.ui.record.fragments

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.settings.AppPreferences
import common.ui.TextChangedWatcher
import app.databinding.BrandSearchListBinding
import features.employees.data2.AbsenceEmployeesRepository
import features.absence.common.domain.models.AbsenceRequestType
import features.employees.domain.models.EmployeeSummary
import features.employees.ui.EmployeeSummaryAdapter
import features.rotas.rotaplus.shareable.viewBindings
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.util3.runOnUiThread

class WhoForFragment: RecordAbsenceBaseFragment(R.layout.employee_hub_fragment) {

    /**
     * The hosting screen must fulfil this contract, because getHost() is cast to it; a host that
     * does not implement it fails on first access.
     */
    interface Host : RecordAbsenceBaseFragment.Host {
        val isSearchVisible: Boolean
        val requestType: AbsenceRequestType
        fun showSearch()
        fun onDismiss()
        fun resetSelection()
        fun fetchEmployeeDetails(position: Int): Completable
    }

    private val binding by viewBindings(BrandSearchListBinding::bind)
    private val host get() = getHost() as Host
    private lateinit var employeeSummaryUseCase: AbsenceEmployeesRepository
    private lateinit var adapter: EmployeeSummaryAdapter
    private lateinit var settings: AppPreferences

    override val analyticsScreen = AnalyticsScreen.CHOOSE_EMPLOYEE

    /**
     * Wraps the loaded list so the Single carries a single result type; it holds nothing else.
     */
    private data class ViewModel(val employeeSummaries: List<EmployeeSummary>)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * The adapter is built here and not at construction because settings is lateinit and only
         * set by injection; it takes the logged-in user id.
         */
        adapter = EmployeeSummaryAdapter(settings.loggedInUserId)
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )

        initViews()
        fetchData()
    }

    override fun onResume() {
        super.onResume()
        enableItemClicks()
    }

    /**
     * On subscribe, the host's selection is reset first. On dispose, the host is asked to dismiss.
     * Both callbacks are posted to the UI thread.
     */
    private fun fetchData() {
        subscriptionHelper.subscribeSingle(
            createEmployeeSummariesObservable(),
            onSuccess = { adapter.setItems(it.employeeSummaries) },
            onSubscribeCallback = { runOnUiThread { clearSelection() } },
            onDisposeCallback = { runOnUiThread { closeScreen() } }
        )
    }

    private fun createEmployeeSummariesObservable() : Single<ViewModel> {
        return employeeSummaryUseCase.loadAbsenceEmployees(requestType = host.requestType)
            .map { ViewModel(it) }
    }

    private fun disableItemClicks() {
        adapter.itemClickListener = null
    }

    private fun enableItemClicks() {
        adapter.itemClickListener = { onItemClicked(it) }
    }

    private fun initViews() = binding.apply {
        host.showSearch()
        brandSearchField.apply {
            setOnLeftIconPressed {
                activity?.onBackPressed()
            }
            // Shows the cross icon when the host reports search as visible and the down chevron
            // otherwise; this check runs after showSearch() above, so it sees the state that call
            // leaves.
            setLeftIconRes(if (host.isSearchVisible) {
                R.string.fonticon_cross_circle
            } else {
                R.string.fonticon_down_chevron_circle
            })
            addSearchTextWatcher(object : TextChangedWatcher() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Every keystroke replaces the adapter's query, so the adapter does all the
                    // filtering.
                    adapter.searchQuery = s.toString()
                }
            })
        }
        recyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The name is qualified because inside apply, a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@WhoForFragment.adapter
            setHasFixedSize(true)
        }
    }
    private fun onItemClicked(employeeSummary: EmployeeSummary) {
        // Clicks are turned off before the request so a second tap cannot start a parallel fetch;
        // onResume or the error path turns them back on.
        disableItemClicks()
        clearSelection()

        // The employee's id is passed as the position argument. On success, the steps run in this
        // order: the screen is dismissed, the selection event is logged, then the host's primary
        // action runs.
        subscriptionHelper.subscribeCompletable(
            o = host.fetchEmployeeDetails(position = employeeSummary.id),
            onComplete = {
                closeScreen()
                appAnalytics?.logEvent(AnalyticsEvent.SELECT_EMPLOYEE)
                host.onPrimaryAction()
            },
            onError = {
                generalErrorHandler.accept(it)
                enableItemClicks()
                closeScreen()
            }
        )
    }

    private fun closeScreen() {
        host.onDismiss()
    }

    private fun clearSelection() {
        host.resetSelection()
    }

    /**
     * Entry point for injection; it must run before onViewCreated, which reads settings, and
     * before fetchData, which uses the repository.
     */
    @Inject
    fun injectDependencies(
        absenceEmployeesRepository: AbsenceEmployeesRepository,
        settings: AppPreferences,
        appAnalytics: AnalyticsTracker
    ) {
        this.employeeSummaryUseCase = absenceEmployeesRepository
        this.settings = settings
        this.appAnalytics = appAnalytics
    }

    companion object Factory {

        fun create(): WhoForFragment {
            return WhoForFragment()
        }
    }
}
