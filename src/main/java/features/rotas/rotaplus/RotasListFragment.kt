/*
 * Shows a tabbed pager of rotas for one viewing mode, personal or subordinates, which must be
 * passed in the arguments under "mode". onViewCreated reads that mode, hands it to
 * RotaListViewModel and chooses the title. It then attaches the tabs to the pager. An analytics
 * event for the visible tab is logged each time a page is selected and again on every onStart,
 * tagged with the mode.
 */
package features.rotas.rotaplus

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import cyrevel.com.cyrevel.R
import app.databinding.RotaListBinding2
import com.google.android.material.tabs.TabLayoutMediator
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsParameter
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.ui.BaseFragment
import common.ui.FeedbackPopupController
import common.ui.registerPageListeners
import features.rotas.rotaplus.shareable.viewBindings
import javax.inject.Inject

class RotasListFragment : BaseFragment(R.layout.fragment_rota_list) {


    override val analyticsScreen = AnalyticsScreen.ROTAS_LIST
    /**
     * Indexed by pager position, with 0 for active rotas and 1 for older ones; trackTab skips any
     * position without an entry here.
     */
    private val events = arrayOf(AnalyticsEvent.ACTIVE_ROTAS_TAB, AnalyticsEvent.OLDER_ROTAS_TAB)
    private val analyticsParams = bundleOf()

    private val viewModel by viewModels<RotaListViewModel> {
        requireViewModelFactory()
    }

    private val binding by viewBindings { RotaListBinding2.bind(it) }
    private lateinit var viewingMode: ViewingMode

    private lateinit var pagerAdapter: RotaPagerAdapter

    override fun onStart() {
        super.onStart()

        // Runs on each return to the foreground, so the visible tab is logged again, not only when
        // the user switches pages.
        trackTab(binding.viewPager.currentItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The mode argument is required; if it is missing, the cast of null fails and the screen
        // cannot start.
        viewingMode = arguments?.getSerializable("mode") as ViewingMode
        analyticsParams.putString(AnalyticsParameter.VIEWING_MODE.parameterName, modeLabel(viewingMode))

        viewModel.setViewingMode(viewingMode)

        pagerAdapter = RotaPagerAdapter(this)

        with(binding) {
            viewPager.adapter = pagerAdapter

            setTitle(when (viewingMode) {
                ViewingMode.PERSONAL -> getString(R.string.Your_rotas)
                ViewingMode.SUBORDINATES -> getString(R.string.Rotas)
            })
        }

        // tabTitles is read by position, so the string array needs one entry per pager page.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(tabTitles[position])
        }.attach()

        binding.viewPager.registerPageListeners(onPageSelected = { trackTab(it) })

        // Each new view opens on the first tab, whatever page was shown before.
        binding.viewPager.currentItem = 0
        binding.brandToolbar.setLeftButtonOnClick { requireActivity().onBackPressed() }
    }

    /**
     * Loaded on first use, which happens while the tabs are being attached, when a context is
     * available.
     */
    private val tabTitles by lazy {
        requireContext().resources.getStringArray(R.array.rota_list_tab_titles)
    }

    @Inject
    fun injectDependencies(
        viewModelFactory: ViewModelProvider.Factory,
        fragmentPopupControllerFactory: FeedbackPopupController.FragmentPopupFactory,
        appAnalytics: AnalyticsTracker
    ) {
        this.appAnalytics = appAnalytics
        // The returned controller is not stored; the call is made only for its effect on this
        // fragment.
        fragmentPopupControllerFactory.createForFragment(this, RotaPlusSurveyConfig.surveyConfig, subscriptionHelper)
        this.viewModelFactory = viewModelFactory
    }

    private fun trackTab(tabIndex: Int) {
        // With two events, a tab index of 2 or more returns here without logging anything.
        if (events.size <= tabIndex) return
        appAnalytics?.logEvent(
            event = events[tabIndex],
            AnalyticsParameter.VIEWING_MODE to modeLabel(viewingMode)
        )
    }

    override fun recordScreenName(currentScreen: AnalyticsScreen) {
        appAnalytics?.setCurrentScreen(requireActivity(), analyticsScreen, analyticsParams)
    }
}
