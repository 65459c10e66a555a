/*
 * Shows one tense's shifts, current or past, as a pane nested inside ShiftListFragment, stacking a
 * filter-chip row, an empty-state message and an expandable shift list in one ConcatAdapter. Data
 * comes from the activity-scoped ShiftListViewModel through the Pane chosen by viewingTense. That
 * pane's LiveData drives the adapters and the refresh spinner, and each notificationCounter
 * emission raises a retry snackbar. viewingTense is read from the arguments at the start of
 * onViewCreated, before anything touches tenseState. Taps reach Actions, which logs analytics on
 * the parent and either updates the date range or navigates.
 */
package features.rotas.rotaplus

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import cyrevel.com.cyrevel.R
import app.databinding.ShiftListPaneBinding
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsParameter
import common.rx.fireAndIgnore
import common.ui.BaseFragment
import common.ui.ContactCardController
import common.ui.EmptyListMessageAdapter
import common.ui.EmptyStateMessage
import common.ui.SnackbarFactory
import features.rotas.rotaplus.shareable.viewBindings
import javax.inject.Inject
import app.util3.NavigationHelper

class ShiftListPane : BaseFragment(R.layout.fragment_shift_list_pane) {
  /**
   * Set in onViewCreated, so reading tenseState before then throws.
   */
  lateinit var viewingTense: ViewingTense

  private var contactCardController: ContactCardController? = null

  private var dateRangePicker: DatePickerHelper? = null

  private val binding: ShiftListPaneBinding by viewBindings(ShiftListPaneBinding::bind)
  private val viewModel: ShiftListViewModel by activityViewModels { requireViewModelFactory() }
  /**
   * Looked up on every access rather than cached, so it always matches the current viewingTense.
   */
  private val tenseState: ShiftListViewModel.Pane
    get() = viewModel.getPane(viewingTense)
  private val viewingMode
    get() = parentShiftListFragment.viewingMode

  private val chipGroupAdapter by lazy { ShiftFilterChipsAdapter() }
  private val expandableListAdapter by lazy {
    // Lazy, so hasProfileAccess is read once, the first time the adapter is used, and kept
    // afterwards.
    ExpandableFlatListAdapter(
      onItemClick = { tenseState.transformShifts(it) },
      onSlotClick = { actions.selectShift(it.key) },
      onParticipantClick = { actions.onParticipantSelected(it) },
      includeMe = viewModel.hasProfileAccess()
    )
  }
  private val emptyListMessageAdapter by lazy { EmptyListMessageAdapter() }
  /**
   * The argument order is the on-screen order: chips first, then the empty message, then the
   * shifts.
   */
  private val concatAdapter by lazy { ConcatAdapter(chipGroupAdapter, emptyListMessageAdapter, expandableListAdapter) }

  private fun observeViewModel() {
    tenseState.filterState.observe(viewLifecycleOwner) {
      chipGroupAdapter.submitList(listOf(it))
    }

    // Each ShiftPaneState pushed here refreshes both the binding and the two list adapters.
    tenseState.currentTimeZone.observe(viewLifecycleOwner) { state ->
      updateListState(state)
    }
  }

  private fun updateListState(state: ShiftPaneState) {
    binding.setUiState(state)
    // While the empty state shows, the shift list is cleared so that only the message is visible.
    expandableListAdapter.submitList(if (state.showEmptyState) emptyList() else flattenGroupItems(state.groupItems))

    // With no filter state yet, this counts as none selected, which is the true passed below.
    val listFilter = tenseState.filterState.value?.shiftListFilter

    emptyListMessageAdapter.submitList(
      EmptyStateMessage.create(state.showEmptyState, listFilter?.isNoneSelected ?: true)
    )
  }

  private fun setupRefresh() {
    binding.refreshLayout.setColorSchemeResources(R.color.Blue1_new)

    binding.refreshLayout.setOnRefreshListener {
      tenseState.load()
    }

    // The pane's boolean drives the spinner, so a load started by a pull or by retry shows and
    // hides it.
    tenseState.mainThread.observe(viewLifecycleOwner) {
      binding.refreshLayout.isRefreshing = it
    }
  }

  private fun subscribeForErrors(view: View) {
    subscriptionHelper.subscribeObservable(
      tenseState.notificationCounter,
      {
        // Retry reloads the same pane; the snackbar duration is 10000.
        SnackbarFactory.createSnackbarWithRes(
          view,
          R.string.an_error_has_occurred,
          R.string.RETRY,
          {
            tenseState.load()
          },
          duration = 10000
        )
      },
      onError = { fireAndIgnore(it) }
    )
  }

  @Inject
  fun injectContactCardController(contactCardControllerFactory: ContactCardController.ContactCardControllerFactory) {
    // Until this runs the controller is null, and onParticipantSelected dereferences it with !!.
    contactCardController = contactCardControllerFactory.create(requireContext(), subscriptionHelper)
  }

  private val parentShiftListFragment: ShiftListFragment
    get() {
      // Throws if the pane is hosted by any other fragment type.
      return requireParentFragment() as ShiftListFragment
    }

  private val actions = Actions()

  override fun onDestroyView() {
    // The date taps return null while no view exists.
    dateRangePicker = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Missing arguments make this cast throw, so instances must come from newInstance.
    viewingTense = arguments?.getSerializable(KEY_TENSE) as ViewingTense
    dateRangePicker = DatePickerHelper(requireActivity())

    binding.shiftList.adapter = concatAdapter
    binding.setActions(actions)
    binding.setViewModel(tenseState)
    binding.lifecycleOwner = viewLifecycleOwner

    observeViewModel()
    setupRefresh()
    subscribeForErrors(view)

    // Loads again every time the view is recreated.
    tenseState.load()
  }

  inner class Actions {
    /**
     * After a date is picked, logs the start event and stores the start date for this pane's tense
     * only.
     */
    fun onFromDateTap(): Unit? =
      dateRangePicker?.pickStartDate(tenseState.range.value) {
        parentShiftListFragment.appAnalytics?.logEvent(
          AnalyticsEvent.SHIFTS_BETWEEN_START,
          AnalyticsParameter.VIEWING_MODE to modeLabel(viewingMode)
        )
        viewModel.setStartDate(it, viewingTense)
      }

    fun onParticipantSelected(vmo: ParticipantVmo) {
      // Participants with a schedule conflict ignore taps entirely.
      if (vmo.hasScheduleConflict) return

      // Opens that participant's shifts when they have visible links; otherwise shows their
      // contact card instead.
      if (vmo.hasVisibleLinks(viewModel.hasProfileAccess())) {
        NavigationHelper.navigateIfNotCurrent(findNavController(), 
          RotaPlusNavDirections.toEmployeeShifts(vmo)
        )
      } else {
        contactCardController!!.showCardForParticipant(vmo)
      }
    }

    fun selectShift(shiftId: String) {
      val parent = parentShiftListFragment
      val mode = parent.viewingMode

      // Exhaustive over both tenses, so every selection logs exactly one event.
      when (viewingTense) {
        ViewingTense.CURRENT -> {
          parent.appAnalytics?.logEvent(
            AnalyticsEvent.UPCOMING_SHIFT_SELECTED,
            AnalyticsParameter.VIEWING_MODE to modeLabel(mode)
          )
        }

        ViewingTense.PAST -> {
          parent.appAnalytics?.logEvent(
            AnalyticsEvent.PAST_SHIFT_SELECTED,
            AnalyticsParameter.VIEWING_MODE to modeLabel(mode)
          )
        }
      }

      // The selection is stored first so it is already in place before the detail screen opens.
      viewModel.selectShiftSlot(shiftId)
      parent.findNavController().navigate(
        RotaPlusNavDirections.toSlotDetail(null, viewingMode)
      )
    }

    fun onToDateTap(): Unit? =
      dateRangePicker?.pickEndDate(tenseState.range.value) {
        parentShiftListFragment.appAnalytics?.logEvent(
          AnalyticsEvent.SHIFTS_BETWEEN_END,
          AnalyticsParameter.VIEWING_MODE to modeLabel(viewingMode)
        )
        viewModel.setEndDate(it, viewingTense)
      }
  }

  companion object Factory {

    fun newInstance(
      tense: ViewingTense
    ): ShiftListPane {
      return ShiftListPane().apply {
        // Stored under KEY_TENSE, which onViewCreated reads back.
        arguments = bundleOf(ShiftListPane.KEY_TENSE to tense)
      }
    }

    private const val KEY_TENSE = "key_tense"
  }
}
