/*
 * Shows one person's furloughs in a swipe-to-refresh list. An injected interactor is given the
 * fragment arguments in onStart, and that interactor is observed in loadData on every resume and
 * on every pull to refresh. Each result sets the toolbar title and subtitle and submits the list
 * to the adapter. Tapping an item opens its details screen, using the interactor's employee id.
 */
package features.absence.planned.ui

import android.os.Bundle
import android.view.View
import app.util3.runOnUiThread
import app.util3.toStringMap
import cyrevel.com.cyrevel.R
import app.databinding.ActivityListBinding
import common.analytics.AnalyticsScreen
import common.ui.BaseFragment
import common.ui.FragmentSerializableDelegate
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.planned.ui.details.FurloughDetailsActivity
import features.rotas.rotaplus.shareable.viewBindings
import java.time.LocalDate
import javax.inject.Inject

class ListFurloughFragment : BaseFragment(R.layout.activity_list) {
    private val binding by viewBindings(ActivityListBinding::bind)
    private val holidayYear by FragmentSerializableDelegate<LocalDate>("holidayYear")
    /**
     * Defaults to false when there are no arguments or the key is absent.
     */
    private val comingFromDashboard get() = arguments?.getBoolean(COMING_FROM_DASHBOARD) ?: false

    private val adapter = FurloughListAdapter(
        onItemClick = ::onItemClick
    )

    /**
     * Set only through the injected setter. Injection must happen before onStart, or reading it
     * throws.
     */
    private lateinit var presenter: PlannedHeaderInteractor

    override val analyticsScreen: AnalyticsScreen
        get() = AnalyticsScreen.FURLOUGH_LIST

    override fun onStart() {
        super.onStart()

        // Runs before onResume, so the interactor has its parameters before loadData observes it.
        // The arguments are converted to a string map each time.
        presenter.withParameters(arguments?.toStringMap())
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the list when the user returns from a details
        // screen.
        loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    @Suppress("unused") // Injected
    @Inject
    fun setPresenter(plannedHeaderInteractor: PlannedHeaderInteractor) {
        presenter = plannedHeaderInteractor
    }

    // region helpers

    private fun setupViews() {
        binding.run {
            recyclerView.adapter = adapter
            swipeContainer.setColorSchemeResources(R.color.Pink1)
            swipeContainer.setOnRefreshListener { loadData() }
            // The loading title stays until the first successful result replaces it in
            // showFurloughs.
            toolbar.setTitle(getString(R.string.loading))
            toolbar.setCloseButtonFontRes(
                if (comingFromDashboard) {
                    R.string.fonticon_cross_circle
                } else {
                    R.string.fonticon_down_chevron_circle
                }
            )
            // Closing routes through the activity's back handling, so it gets the same exit
            // transition.
            toolbar.setOnCloseClicked { requireActivity().onBackPressed() }
            reviewNotice.root.visibility = View.GONE
        }
    }

    private fun loadData() {
        // The spinner is turned on at subscription and off at disposal. Both calls are wrapped in
        // runOnUiThread, so the swipe view is only touched on the UI thread.
        subscriptionHelper.subscribeSingle(
            presenter.observe(),
            { details ->
                showFurloughs(
                    title = getString(R.string.someones_furlough, details.title),
                    displayYear = resources.getQuantityString(
                        details.displayOptions.resource,
                        details.displayOptions.amount,
                        details.displayOptions.amount
                    ),
                    furloughs = details.furloughs
                )
            },
            onSubscribeCallback = { runOnUiThread { setRefreshing(true) } },
            onDisposeCallback = { runOnUiThread { setRefreshing(false) } }
        )
    }

    private fun setRefreshing(refreshing: Boolean) {
        binding.swipeContainer.isRefreshing = refreshing
    }

    private fun showFurloughs(
        title: String,
        displayYear: String,
        furloughs: List<BaseAbsence.Furlough>
    ) {
        binding.run {
            toolbar.setTitle(title)
            toolbar.setSubtitle(displayYear)
            // Submitting a new list lets the adapter replace the items shown before.
            adapter.submitList(furloughs)
        }
    }

    private fun onItemClick(furlough: BaseAbsence.Furlough) {
        // The employee id comes from the interactor rather than directly from the arguments.
        startActivity(
            FurloughDetailsActivity.Launcher.createIntent(
                context = requireContext(),
                employeeId = presenter.employeeId,
                furloughId = furlough.id
            )
        )
    }

    companion object {
        /**
         * This is the argument key read by comingFromDashboard to pick the close icon.
         */
        const val COMING_FROM_DASHBOARD = "COMING_FROM_DASHBOARD"
    }

    // endregion helpers
}
