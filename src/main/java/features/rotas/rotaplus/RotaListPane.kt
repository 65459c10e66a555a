/*
 * Shows one tense's rotas inside a parent fragment, sharing the parent's RotaListViewModel and
 * reading the pane that matches its tense. onViewCreated reads the tense from the arguments before
 * anything touches currentState. It then attaches the adapters, registers the observers, error
 * subscription and swipe refresh, and starts a load. The Actions instance is bound into the layout
 * and handles row taps (analytics and navigation) and date taps through the picker.
 */
package features.rotas.rotaplus

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import app.databinding.RotaListPaneBinding
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsParameter
import common.rx.fireAndIgnore
import common.ui.BaseFragment
import common.ui.EmptyListItem
import common.ui.EmptyListMessageAdapter
import common.ui.SnackbarFactory
import features.rotas.rotaplus.shareable.viewBindings

class RotaListPane : BaseFragment(R.layout.fragment_rota_list_pane) {

    private var binding: RotaListPaneBinding by viewBindings(RotaListPaneBinding::bind)
    private val actions = Actions()

    private val rotaAdapter by lazy { RotaAdapter(actions::onRotaSelected) }
    private val emptyListMessageAdapter by lazy { EmptyListMessageAdapter() }

    /**
     * Rows come first and the empty message second, and onRotasChanged gives items to only one of
     * the two adapters at a time.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(
            rotaAdapter,
            emptyListMessageAdapter
        )
    }

    /**
     * Scoped to the parent fragment, so sibling panes share one view model and each selects its
     * own pane by tense.
     */
    private val viewModel: RotaListViewModel by viewModels(::requireParentFragment)
    lateinit var tense: ViewingTense
    /**
     * Re-read on every access and throws if tense is not yet initialised.
     */
    private val currentState: RotaListViewModel.RotaPane
        get() = viewModel.paneFor(tense)

    private val rotasListFragment: RotasListFragment
        get() = requireParentFragment() as RotasListFragment

    /**
     * Nullable so onDestroyView can drop the activity reference, and date taps after that do
     * nothing.
     */
    private var picker: DatePickerHelper? = null

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed.
        currentState.run {
            dateRange.observe(viewLifecycleOwner, ::onDateRangeChanged)
            loading.observe(viewLifecycleOwner, ::onFromEnabledChanged)
            navigable.observe(viewLifecycleOwner, ::onToEnabledChanged)
            state.observe(viewLifecycleOwner, ::onRotasChanged)
        }
    }

    private fun onDateRangeChanged(dateRange: RotaDateRange) {
        binding.setDateRange(dateRange)
    }

    private fun onFromEnabledChanged(emptyListVisible: Boolean) {
        binding.setEmptyStateVisible(emptyListVisible)
    }

    private fun onToEnabledChanged(loading: Boolean) {
        binding.setLoading(loading)
    }

    private fun onRotasChanged(rotaTabPaneVmo: RotaTabPaneVmo) {
        binding.setState(rotaTabPaneVmo.summary)
        rotaAdapter.submitList(rotaTabPaneVmo.list)

        // For example, 0 rotas gives one EmptyListItem, and 3 rotas gives an empty list that
        // removes the message.
        val listItems = if (rotaTabPaneVmo.list.isEmpty()) {
            listOf(EmptyListItem(R.string.you_do_not_have_any_rotas_within_this_date_range))
        } else {
            emptyList()
        }
        emptyListMessageAdapter.submitList(listItems)
    }

    private fun setupSwipeRefresh() {
        binding.refreshLayout.setColorSchemeResources(R.color.Blue1_new)
        binding.refreshLayout.setOnRefreshListener(::onRefresh)

        // This is a second observer of loading, and it drives the swipe spinner.
        currentState.loading.observe(viewLifecycleOwner, ::onRefreshingChanged)
    }

    private fun onRefresh() {
        currentState.load()
    }

    private fun onRefreshingChanged(loading: Boolean) {
        binding.refreshLayout.isRefreshing = loading
    }

    /**
     * Each error shows a ten-second snackbar whose Retry reloads the same pane, and the error
     * value itself is not used.
     */
    private fun subscribeForErrors(view: View) {
        subscriptionHelper.subscribeObservable(
            currentState.errors,
            { error ->
                SnackbarFactory.createSnackbarWithRes(
                    view = view,
                    textRes = R.string.an_error_has_occurred,
                    actionRes = R.string.RETRY,
                    onClick = { currentState.load() },
                    duration = 10000
                )
            },
            ::fireAndIgnore
        )
    }

    inner class Actions {
        fun onRotaSelected(tenseStr: String) {
            // The when has no else branch, so it must cover every ViewingTense value.
            val event = when (tense) {
                ViewingTense.CURRENT -> AnalyticsEvent.ACTIVE_ROTA_SELECTED
                ViewingTense.PAST -> AnalyticsEvent.OLD_ROTA_SELECTED
            }
            rotasListFragment.appAnalytics?.logEvent(
                event,
                AnalyticsParameter.VIEWING_MODE to modeLabel(viewModel.viewingMode)
            )

            // Navigation goes through the parent's NavController because this pane is a child of
            // that fragment.
            requireParentFragment().findNavController().navigate(
                RotaTenseNavDirections.toRotasDetail(tenseStr, tense)
            )
        }

        // Returns null when the picker is gone (view destroyed)
        fun onFromDateTap() = picker?.pickStartDate(currentState.dateRange.value) {
            // The chosen date is passed to the shared view model together with this pane's tense.
            viewModel.selectStartDate(it, tense)
        }

        fun onToDateTap() = picker?.pickEndDate(currentState.dateRange.value) {
            viewModel.selectEndDate(it, tense)
        }
    }

    companion object {
        /**
         * The tense is stored as a Serializable under "key_tense", the same key onViewCreated
         * reads back.
         */
        fun newInstance(tense: ViewingTense): RotaListPane = RotaListPane().apply {
            arguments = bundleOf("key_tense" to tense)
        }
    }

    override fun onDestroyView() {
        picker = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run first because every later step reads currentState, and the cast throws if
        // the argument is missing.
        tense = arguments?.getSerializable("key_tense") as ViewingTense
        picker = DatePickerHelper(requireActivity())
        binding.list.adapter = concatAdapter
        binding.setActions(actions)
        observeViewModel()
        subscribeForErrors(view)
        setupSwipeRefresh()
        // The initial load runs after the observers are registered, so its first emissions reach
        // them.
        currentState.load()
    }
}
