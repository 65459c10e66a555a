/*
 * Shows either the user's own shifts or their subordinates' shifts in two tabs, upcoming and past,
 * each holding a ShiftListPane, and reports screen and tab views to analytics. The
 * ShiftListViewModel is activity-scoped, so other fragments in the same activity share it.
 * onViewCreated reads the viewing mode from the "mode" argument, refreshes the view model and
 * passes it the mode, then wires up the pager, the tab titles and a page listener. onStart and
 * each page change log the tab that is current.
 */
package features.rotas.rotaplus

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import cyrevel.com.cyrevel.R
import com.google.android.material.tabs.TabLayoutMediator
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsParameter
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.ui.BaseFragment
import common.ui.FeedbackPopupController
import common.ui.registerPageListeners
import app.databinding.ShiftListBinding
import features.rotas.rotaplus.shareable.viewBindings
import javax.inject.Inject

class ShiftListFragment : BaseFragment(R.layout.fragment_shift_list) {
    /**
     * Set from the "mode" argument in onViewCreated; the toolbar title and every tab event depend
     * on it.
     */
    lateinit var viewingMode: ViewingMode

    private val viewModel by activityViewModels<ShiftListViewModel>(
        factoryProducer = { requireViewModelFactory() },
    )

    private val bindingDelegate = viewBindings { ShiftListBinding.bind(it) }
    private val binding by bindingDelegate


    private lateinit var pagerAdapter: FragmentStateAdapter

    /**
     * Stores the tracker in appAnalytics, which recordScreenName and trackTab read, stores the
     * factory, and registers a feedback popup for this fragment with the Rota Plus survey
     * configuration.
     */
    @Inject
    fun injectDependencies(
        factory: ViewModelProvider.Factory,
        feedbackPopupFactory: FeedbackPopupController.FragmentPopupFactory,
        analyticsTracker: AnalyticsTracker
    ) {
        appAnalytics = analyticsTracker
        viewModelFactory = factory

        feedbackPopupFactory.createForFragment(
            this,
            RotaPlusSurveyConfig.surveyConfig,
            subscriptionHelper
        )
    }

    override fun onStart() {
        super.onStart()
        // Logs the visible tab on every start, including returns from the background, not only
        // when the page changes.
        trackTab(binding.pager.currentItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast needs a ViewingMode under "mode"; if the argument is missing or of another
        // type, this line throws.
        viewingMode = arguments?.getSerializable("mode") as ViewingMode
        analyticsParams.putString(
            AnalyticsParameter.VIEWING_MODE.parameterName,
            modeLabel(viewingMode)
        )

        viewModel.onRefresh()

        viewModel.setViewingMode(viewingMode)

        // The fragments in the ViewPager.
        pagerAdapter = TabPagerAdapter(fragment = this)

        // The titles for the tabs along the top.
        val tabTitles = this@ShiftListFragment.requireContext()
            .resources
            .getStringArray(R.array.your_shift_list_tab_titles)

        binding.pager.adapter = pagerAdapter
        // Swiping between pages is off, so pages change only through the tabs.
        binding.pager.isUserInputEnabled = false
        binding.setFilter(
            when (viewingMode) {
                ViewingMode.PERSONAL -> getString(R.string.Your_shifts)
                ViewingMode.SUBORDINATES -> getString(R.string.Shifts)
            }
        )

        // The tab position indexes the string array, so the array needs at least two entries for
        // the two pages.
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.setText(tabTitles[position])
        }.attach()

        binding.pager.registerPageListeners(
            onPageSelected = ::trackTab
        )

        binding.pager.currentItem = 0

        binding.toolbar.setLeftButtonOnClick { requireActivity().onBackPressed() }
    }

    override val analyticsScreen = AnalyticsScreen.SHIFT_LIST

    /**
     *  Our screen has a common name, but with a parameter for the
     *  viewing mode.
     */
    private val analyticsParams = bundleOf()

    /**
     * Sends analyticsScreen together with the viewing-mode bundle instead of the screen argument,
     * and does nothing when appAnalytics is null.
     */
    override fun recordScreenName(screen: AnalyticsScreen) =
        appAnalytics?.setCurrentScreen(requireActivity(), analyticsScreen, analyticsParams) ?: Unit

    /**
     *  There are two tab pages, both being downlevel instances of
     *  ShiftListPane.
     */
    private val tabEvents = arrayOf(
        AnalyticsEvent.UPCOMING_SHIFTS_TAB,
        AnalyticsEvent.PAST_SHIFTS_TAB
    )

    /**
     * Positions beyond the two events are skipped, so only positions 0 and 1 log an event, each
     * tagged with the current viewing mode.
     */
    private fun trackTab(index: Int) {
        if (index < tabEvents.size) {
            appAnalytics?.logEvent(
                tabEvents[index],
                AnalyticsParameter.VIEWING_MODE to modeLabel(viewingMode)
            )
        }
    }

    class TabPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        override fun getItemCount() = 2

        // The two fragments in the ViewPager, one each for upcoming and past shifts.
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> ShiftListPane.newInstance(ViewingTense.CURRENT)
            1 -> ShiftListPane.newInstance(ViewingTense.PAST)
            else -> error("There is no tab 3!")
        }
    }

}
