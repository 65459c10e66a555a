/*
 * Shows one participant's shifts for a date range, with the participant taken from the navigation
 * arguments. A single ConcatAdapter stacks filter chips, expandable shift groups and an
 * empty-state message. onViewCreated fills the header and asks the activity-scoped
 * EmployeeShiftsViewModel to load the participant. It then observes the shifts, filter state, date
 * range, loading and profile LiveData, and redraws the matching adapter or view on each emission.
 * Errors arrive on a separate stream and show a snackbar whose retry repeats the load.
 * injectDependencies must run before the view is created, because the view-model delegates and
 * lazy adapters read the fields it sets.
 */
package features.rotas.rotaplus

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import cyrevel.com.cyrevel.R
import app.databinding.EmployeeShiftsBinding
import app.util3.LocalDateFormats
import app.util3.NavigationHelper
import app.util3.ImageLoader
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.rx.fireAndIgnore
import common.ui.AppNavigator
import common.ui.BaseFragment
import common.ui.ContactCardController
import common.ui.EmptyListMessageAdapter
import common.ui.EmptyStateMessage
import common.ui.SnackbarFactory
import common.ui.setSpanFontRes
import features.absence.common.domain.models.LocalDateRange
import features.absence.journey.form.widgets.DatePickerController
import features.profile.domain.models.Profile
import features.rotas.rotaplus.shareable.viewBindings
import javax.inject.Inject

class EmployeeShiftsFragment : BaseFragment(R.layout.fragment_employee_shifts) {

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.EMPLOYEE_SHIFTS

    /**
     * Lateinit, so reading shiftParticipantViewModel before injection throws.
     */
    private lateinit var shiftParticipantViewModelFactory: ViewModelProvider.Factory
    private lateinit var contactCardController: ContactCardController
    /**
     * Nullable so onDestroy can release it; once it is null, the toolbar's right button silently
     * does nothing.
     */
    private var datePickerController: DatePickerController? = null

    private val args: EmployeeShiftsFragmentArgs by navArgs()
    private val binding: EmployeeShiftsBinding by viewBindings(EmployeeShiftsBinding::bind)
    /**
     * Both view models are scoped to the activity, so their state outlives this fragment and is
     * shared with any fragment of the same activity that asks for them.
     */
    private val viewModel: EmployeeShiftsViewModel by activityViewModels { requireViewModelFactory() }
    private val shiftParticipantViewModel: ShiftParticipantViewModel by activityViewModels { shiftParticipantViewModelFactory }

    /**
     * Built on first use in onViewCreated, so includeMe reflects viewModel.isEditable at that
     * moment and is never re-read.
     */
    private val expandableListAdapter: ExpandableFlatListAdapter
        by lazy {
            ExpandableFlatListAdapter(
                { viewModel.applyFilter(it) },
                ::onSlotRowClicked,
                { contactCardController.showCardForParticipant(it) },
                includeMe = viewModel.isEditable
            )
        }

    private val chipGroupAdapter: ShiftFilterChipsAdapter by lazy {
        ShiftFilterChipsAdapter()
    }

    private val emptyListMessageAdapter: EmptyListMessageAdapter by lazy {
        EmptyListMessageAdapter()
    }

    /**
     * Adapter order sets screen order: chips first, then shift rows, then the empty-state message
     * last.
     */
    private val concatAdapter: ConcatAdapter
        by lazy { ConcatAdapter(chipGroupAdapter, expandableListAdapter, emptyListMessageAdapter) }

    @Inject
    fun injectDependencies(
        analyticsTracker: AnalyticsTracker,
        viewModelFactory: ViewModelProvider.Factory,
        shiftParticipantViewModelFactory: ViewModelProvider.Factory,
        contactCardControllerFactory: ContactCardController.ContactCardControllerFactory,
        datePickerControllerFactory: DatePickerController.DatePickerControllerFactory
    ) {
        appAnalytics = analyticsTracker
        this.viewModelFactory = viewModelFactory
        this.shiftParticipantViewModelFactory = shiftParticipantViewModelFactory
        this.contactCardController = contactCardControllerFactory.create(
            requireContext(),
            subscriptionHelper
        )
        this.datePickerController = datePickerControllerFactory.create(this)
    }

    private fun observeProfile() {
        viewModel.profile.observe(viewLifecycleOwner) { bindProfile(it) }
    }

    /**
     * A null profile hides both contact views. Otherwise the click listeners capture this profile,
     * and each later emission replaces them.
     */
    private fun bindProfile(profile: Profile?) {
        if (profile == null) {
            binding.headerText.visibility = View.GONE
            binding.emptyText.visibility = View.GONE
        } else {
            binding.headerText.setOnClickListener { onEmailClicked(profile, it) }
            binding.emptyText.setOnClickListener { onPhoneClicked(profile, it) }

            // headerText (the email icon) opens an email, so its visibility follows emailAddress.
            binding.headerText.visibility =
                if (profile.emailAddress.isNotEmpty()) View.VISIBLE else View.GONE
            // emptyText (the phone icon) opens an SMS to the phone number, so its visibility
            // follows phoneNumber.
            binding.emptyText.visibility =
                if (profile.phoneNumber.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun onEmailClicked(profile: Profile, view: View) {
        val intent = AppNavigator.emailIntent(profile.emailAddress)
        startActivity(intent)
    }

    private fun onPhoneClicked(profile: Profile, view: View) {
        val intent = AppNavigator.smsIntent("", "", profile.phoneNumber)
        startActivity(intent)
    }

    /**
     * When every group is empty, the list adapter gets an empty list, so no group headers remain.
     * The empty-state message uses the same check plus whether no filter is selected, which counts
     * as true until filter state has emitted.
     */
    private fun updateShifts(groupList: List<ExpandableGroupItem>) {
        expandableListAdapter.submitList(
            if (allGroupsEmpty(groupList)) {
                listOf()
            } else {
                flattenGroupItems(groupList)
            }
        )

        emptyListMessageAdapter.submitList(
            EmptyStateMessage.create(
                allGroupsEmpty(groupList),
                viewModel.filterState.value?.shiftListFilter?.isNoneSelected ?: true
            )
        )
    }

    /**
     * The chip adapter always holds exactly one item wrapping the whole filter state, even when
     * that state is null.
     */
    private fun updateFilterChips(filterState: ShiftListFilterVmo?) {
        chipGroupAdapter.submitList(listOf(filterState))
    }

    /**
     * Taps are ignored unless the view model is editable. Otherwise the slot is stored with the
     * argument's participant in the shared participant view model before navigating, so the
     * destination can read it from there.
     */
    private fun onSlotRowClicked(slot: ShiftSlot) {
        if (viewModel.isEditable) {
            shiftParticipantViewModel.updateSlot(args.participantVmo, slot, true)
            NavigationHelper.navigateIfNotCurrent(findNavController(), EmployeeShiftsFragmentDirections.toShiftDetailFragment())
        }
    }

    /**
     * Skipped when there is no context. The text reads as the label, a space, the formatted start,
     * " - ", then the formatted end. The label is passed separately so setSpanFontRes can style
     * that prefix with a different font.
     */
    private fun showSelectedDateRange(localDateRange: LocalDateRange) {
        this.context?.also {
            val selectedText = it.getString(R.string.Dates_selected_colon)
            val dates =
                "$selectedText ${with(LocalDateFormats) { localDateRange.startDate.formatDateTitle() }} - ${
                    with(LocalDateFormats) {
                        localDateRange.endDate.formatDateTitle()
                    }
                }"
            binding.subtitle.setSpanFontRes(dates, selectedText, R.font.galano_grotesque)
        }
    }

    /**
     * The picker opens on the current range as a pair. The chosen pair is sent back to the view
     * model, and its dateRange emission redraws the subtitle through the observer registered
     * below.
     */
    private fun setupDatePicker() {
        binding.toolbar.setRightButtonOnClick {
            datePickerController?.showRangePicker(
                title = context?.getString(R.string.Select_date_range),
                selectedDate = viewModel.dateRange.value?.toPair()
            ) { dates ->
                viewModel.selectDateRange(LocalDateRange(dates.first, dates.second))
            }
        }

        // Tapping the title only asks the view model to refresh; the clicked view is unused.
        binding.title.setOnClickListener {
            onFilterButtonClicked(it)
        }

        viewModel.dateRange.observe(viewLifecycleOwner) { onDateRangeChanged(it) }
    }

    private fun onFilterButtonClicked(view: View) {
        viewModel.refresh()
    }

    /**
     * A null range leaves the subtitle unchanged.
     */
    private fun onDateRangeChanged(dateRange: LocalDateRange?) {
        dateRange?.also { showSelectedDateRange(it) }
    }

    /**
     * Pull-to-refresh reloads by selecting the same participant again. The spinner is turned on
     * and off only by viewModel.loading, not by the gesture itself.
     */
    private fun setupSwipeRefresh() {
        binding.swipeRefresh.setColorSchemeResources(R.color.Blue1_new)
        binding.swipeRefresh.setOnRefreshListener {
            refreshShifts()
        }

        viewModel.loading.observe(viewLifecycleOwner) { onRefreshingChanged(it) }
    }

    private fun refreshShifts() {
        viewModel.selectParticipant(args.participantVmo)
    }

    private fun onRefreshingChanged(isRefreshing: Boolean) {
        binding.swipeRefresh.isRefreshing = isRefreshing
    }

    /**
     * Each error emission builds its own snackbar with a duration of 10000, whose retry selects
     * the argument's participant again. Failures of the error stream itself go to fireAndIgnore.
     */
    private fun subscribeForErrors(view: View) {
        subscriptionHelper.subscribeObservable(
            viewModel.errors,
            {
                SnackbarFactory.createSnackbarWithRes(
                    view,
                    R.string.an_error_has_occurred,
                    R.string.RETRY,
                    { viewModel.selectParticipant(args.participantVmo) },
                    duration = 10000
                )
            },
            ::fireAndIgnore
        )
    }

    /**
     * Drops the picker controller, which was created with this fragment, when the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        datePickerController = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed so data-binding expressions bound to the view model update with the view
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        binding.toolbar.setLeftButtonOnClick {
            findNavController().popBackStack()
        }

        ImageLoader.loadImage(binding.icon,
            args.participantVmo.profileImageUrl
        )

        binding.closeButton.text = args.participantVmo.name
        binding.recyclerView.adapter = concatAdapter

        // The load is requested before the observers attach. LiveData sends its latest value to a
        // new observer, so any value set before observe is still delivered.
        viewModel.selectParticipant(args.participantVmo)
        viewModel.shifts.observe(viewLifecycleOwner) { updateShifts(it) }

        viewModel.filterState.observe(viewLifecycleOwner) {
            updateFilterChips(
                it
            )
        }

        // These run after the adapter is attached, so every observer they register draws into
        // views that are already set up.
        setupSwipeRefresh()
        setupDatePicker()
        subscribeForErrors(binding.root)

        observeProfile()
    }
}
