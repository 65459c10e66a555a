/*
 * Shows the overtime and TOIL summary for a user as a pager of tabs, plus a menu that opens the
 * request form for a fixed absence type. The user id and start tab come from arguments written by
 * newInstance. The view model is initialised with the user id once the view exists and refreshed
 * on every resume. Its title and menu config flow back through LiveData observers, which update
 * the header text and the menu. Tab changes and the info dialog are reported to analytics.
 */
package features.absence.journey.toil.ui.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.databinding.ToilSummaryBinding
import cyrevel.com.cyrevel.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsTracker
import common.ui.BaseFragment
import common.ui.SerializableArgumentDelegate
import common.ui.StringArgumentDelegate
import common.ui.registerPageListeners
import features.absence.common.domain.models.AbsenceType
import features.absence.journey.form.RequestFormActivity
import features.absence.journey.toil.ui.summary.pages.SummaryPagerAdapter
import features.absence.journey.toil.ui.summary.pages.Tab
import javax.inject.Inject

class OvertimeSummaryFragment : BaseFragment() {
    /**
     * May be null; it is passed to the view model unchanged.
     */
    private val userId: String? by StringArgumentDelegate("user_id")
    private val startTab: Tab by SerializableArgumentDelegate("start_selected_tab")
    private val viewModel: OvertimeSummaryViewModel by viewModels { requireViewModelFactory() }
    /**
     * Lazy because resources are only reachable once the fragment is attached. configureTab
     * indexes this array by pager position, so it needs an entry for every page the adapter
     * exposes.
     */
    private val tabTitles: Array<String> by lazy { resources.getStringArray(R.array.toil_summary_tab_titles) }

    private var binding: ToilSummaryBinding? = null;
    /**
     * Throws if used between onDestroyView and the next onCreateView.
     */
    private val _binding get() = binding!!

    /**
     * Method injection stores the tracker in appAnalytics. While that value is null, the ?. calls
     * below skip logging.
     */
    @Inject
    fun inject(analytics: AnalyticsTracker) {
        appAnalytics = analytics
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ToilSummaryBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null;
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from a request form started by the menu, so
        // new requests appear in the summary.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observers are tied to viewLifecycleOwner, so they stop at onDestroyView, which is
        // also when the binding is cleared.
        observeViewModel()

        with(_binding) {
            // Swiping is disabled, so the page changes only through tab taps or by setting
            // currentItem.
            pager.isUserInputEnabled = false

            primaryButton.setOnClickListener(::onBackClicked)
            secondaryButton.setOnClickListener(::onInfoClicked)

            with(pager) {
                adapter = SummaryPagerAdapter(this@OvertimeSummaryFragment)
                TabLayoutMediator(
                    tabLayout,
                    this,
                    ::configureTab
                ).attach()
                registerPageListeners { trackTab(it) }
                // Opens on the page the caller asked for, which is Requests when newInstance is
                // called without a tab.
                currentItem = startTab.page
            }

            absenceMenu.apply {
                onToilSelected = {
                    val intent = RequestFormActivity.createFixedIntent(
                        requireContext(),
                        absenceType = AbsenceType.Toil()
                    )
                    startActivity(intent)
                }
                onOvertimeSelected = {
                    val intent = RequestFormActivity.createFixedIntent(
                        requireContext(),
                        absenceType = AbsenceType.Overtime()
                    )
                    startActivity(intent)
                }
            }
        }

        // Called after the observers are attached, so the first values the view model publishes
        // reach the UI.
        viewModel.initialise(userId)
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // The mediator supplies the position, so position 1 gets the second title in the array.
        tab.text = tabTitles[position]
    }

    private fun trackTab(position: Int) {
        // Position 0 logs the requests event, 1 the TOIL event and 2 the paid event. Any other
        // position logs nothing.
        when (position) {
            0 -> appAnalytics?.logEvent(AnalyticsEvent.REQUESTS_TAB)
            1 -> appAnalytics?.logEvent(AnalyticsEvent.TOIL_TAB)
            2 -> appAnalytics?.logEvent(AnalyticsEvent.PAID_TAB)
        }
    }

    private fun observeViewModel() {
        viewModel.summaryTitle.observe(viewLifecycleOwner) { title ->
            title?.let {
                // A null title leaves the previous header text in place.
                _binding.summaryText.text = getString(R.string.someones_overtime, title)
            }
        }
        viewModel.menuConfig.observe(viewLifecycleOwner) { config ->
            config?.let {
                _binding.absenceMenu.apply {
                    applyConfig(it)
                    // Example: hasOvertime false and hasToilTaken false hides the menu with GONE,
                    // so it also takes no layout space. If either is true, the menu shows.
                    val visible = it.hasOvertime || it.hasToilTaken
                    visibility = if (visible) View.VISIBLE else View.GONE
                }
            }
        }
    }

    private fun onBackClicked(view: View) {
        // Back finishes the whole host activity rather than popping this fragment.
        activity?.finish()
    }

    private fun onInfoClicked(view: View) {
        showOvertimeInfo()
    }

    private fun showOvertimeInfo() {
        appAnalytics?.logEvent(AnalyticsEvent.OVERTIME_TOOLTIP)
        val dialog = OvertimeInfoDialogFragment.create()
        // The child fragment manager ties the dialog to this fragment's lifecycle.
        dialog.show(childFragmentManager, "overtime_info")
    }

    companion object {
        /**
         * The bundle keys must match the argument delegates above, or the fields read nothing.
         */
        fun newInstance(userId: String? = null, startTab: Tab = Tab.Requests): OvertimeSummaryFragment {
            return OvertimeSummaryFragment().apply {
                arguments = bundleOf(
                    "user_id" to userId,
                    "start_selected_tab" to startTab
                )
            }
        }
    }

}
