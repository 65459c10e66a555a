/*
 * Shows one shift in two tabs, participants and rota detail, with titles chosen by the viewing
 * mode from the navigation arguments. The view models are shared at activity level. Their
 * factories arrive through method injection and are read lazily with !!, so nothing may touch them
 * before injection. On creation the fragment loads the shift, either from a URL argument or by
 * reloading the selected one, then resets both view models. It then wires the pager, tabs and
 * toolbar, and binds the toolbar title to the shift header. Tapping a participant logs analytics,
 * then navigates, does nothing, or shows a contact card.
 */
package features.rotas.rotaplus

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.databinding.TabbedShiftSlotDetailBinding
import cyrevel.com.cyrevel.R
import com.google.android.material.tabs.TabLayoutMediator
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsParameter
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.ui.BaseFragment
import common.ui.ContactCardController
import features.rotas.rotaplus.shareable.viewBindings
import javax.inject.Inject
import app.util3.NavigationHelper

class TabbedShiftSlotDetailFragment : BaseFragment(R.layout.fragment_tabbed_shift_slot_detail), ParticipantSelectionListener {

    private lateinit var contactCardController: ContactCardController
    private var pagerAdapter: ShiftSlotPagerAdapter? = null

    /**
     * Calls requireContext(), so this must run after the fragment is attached.
     */
    @Inject
    fun injectDependencies(
        analyticsTracker: AnalyticsTracker,
        shiftViewModelFactory: ViewModelProvider.Factory,
        rotaViewModelFactory: ViewModelProvider.Factory,
        shiftParticipantViewModelFactory: ViewModelProvider.Factory,
        contactCardControllerFactory: ContactCardController.ContactCardControllerFactory,
    ) {
        appAnalytics = analyticsTracker
        this.rotaViewModelFactory = rotaViewModelFactory
        this.shiftViewModelFactory = shiftViewModelFactory
        this.shiftParticipantViewModelFactory = shiftParticipantViewModelFactory
        contactCardController = contactCardControllerFactory.create(requireContext(), subscriptionHelper)
    }

    private var shiftViewModelFactory: ViewModelProvider.Factory? = null
    private val shiftViewModel by activityViewModels<SelectedShiftViewModel> { shiftViewModelFactory!! }

    private var rotaViewModelFactory: ViewModelProvider.Factory? = null
    private val rotaViewModel by activityViewModels<RotaDetailViewModel> { rotaViewModelFactory!! }

    private var shiftParticipantViewModelFactory: ViewModelProvider.Factory? = null
    private val shiftParticipantViewModel by activityViewModels<ShiftParticipantViewModel> { shiftParticipantViewModelFactory!! }

    private val binding by viewBindings(TabbedShiftSlotDetailBinding::bind)
    private val navArgs: TabbedShiftSlotDetailFragmentArgs by navArgs()

    override val analyticsScreen = AnalyticsScreen.TABBED_SHIFT_DETAIL

    /**
     * Filled with the viewing mode label in onViewCreated and sent with the screen name.
     */
    private val analyticsParams = bundleOf()

    private val yourShiftTabTitles: Array<String> by lazy {
        requireContext().resources.getStringArray(R.array.your_shift_slot_detail_tab_titles)
    }

    private val adminTabTitles: Array<String> by lazy {
        requireContext().resources.getStringArray(R.array.admin_shift_slot_detail_tab_titles)
    }

    /**
     * Each array needs at least two entries, because the tab mediator indexes it by pager position
     * 0 and 1.
     */
    private fun getTabTitlesForMode(): Array<String> {
        val viewingMode = navArgs.mode
        return when (viewingMode) {
            ViewingMode.PERSONAL -> yourShiftTabTitles
            ViewingMode.SUBORDINATES -> adminTabTitles
        }
    }

    /**
     * The analytics event is logged before any branch. The manager check comes first, so a manager
     * picking a participant in a slot navigates even when that participant has a schedule
     * conflict.
     */
    override fun onParticipantSelected(vmo: ParticipantVmo, event: AnalyticsEvent, slot: ShiftSlot?) {
        appAnalytics?.logEvent(
            event,
            AnalyticsParameter.VIEWING_MODE to modeLabel(shiftViewModel.viewingMode)
        )
        when {
            slot != null && shiftViewModel.isManager -> {
                NavigationHelper.navigateIfNotCurrent(findNavController(), RotaNavigationActions.toEmployeeShifts(vmo))
            }

            vmo.hasScheduleConflict -> {
                //Don't show
            }

            else -> contactCardController.showCardForParticipant(vmo)
        }
    }

    /**
     * The label is stored first, so later screen recording carries the current mode.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsParams.putString(AnalyticsParameter.VIEWING_MODE.parameterName, modeLabel(navArgs.mode))

        // A URL argument takes priority. Only when shiftUrl is null is the selected shift
        // reloaded.
        navArgs.shiftUrl?.let { url ->
            shiftViewModel.setShiftFromUrl(url, navArgs.mode)
        } ?: run {
            shiftViewModel.reloadSelectedShift()
        }


        shiftViewModel.reset()
        rotaViewModel.reset()

        pagerAdapter = ShiftSlotPagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter

        binding.toolbar.setLeftButtonOnClick {
            findNavController().popBackStack()
        }

        // Titles are looked up again for each tab using navArgs.mode, so they always follow the
        // mode the screen was opened with.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getTabTitlesForMode()[position]
        }.attach()

        binding.toolbar.setRightButtonOnClick {
            findNavController().navigate(RotaNavigationActions.navigateToEditSingleShift())
        }

        // The right button, which leads to editing a single shift, is visible only on page 1, the
        // rota detail tab.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.toolbar.setRightButtonVisible(position == 1)
            }
        })

        // A null header gives an empty toolbar title instead of leaving the old one.
        shiftViewModel.header.observe(viewLifecycleOwner) { headerText ->
            val finalHeaderText = headerText?.create(requireContext()) ?: ""
            binding.setToolbarTitle(finalHeaderText)
        }

        //Mild hack to ensure the first tab is selected when the fragment is first opened.
        binding.viewPager.setCurrentItem(0)
    }

    /**
     * Ignores the passed screen and always reports analyticsScreen together with analyticsParams.
     */
    override fun recordScreenName(screen: AnalyticsScreen) {
        appAnalytics?.setCurrentScreen(requireActivity(), analyticsScreen, analyticsParams)
    }

    /**
     * Fixed at two pages: position 0 is the participant pane and 1 is the rota detail pane. Any
     * other position throws.
     */
    inner class ShiftSlotPagerAdapter(parentFragment: Fragment) : FragmentStateAdapter(parentFragment) {
        override fun getItemCount(): Int = 2
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> ShiftSlotParticipantPane.newInstance()
            1 -> ShiftRotaDetailPane.create()
            else -> throw IllegalStateException("There is no third tab!")
        }
    }
}
