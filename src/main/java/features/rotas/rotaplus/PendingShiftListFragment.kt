/*
 * Shows pending shifts for the user's subordinates, using an activity-scoped ShiftListViewModel.
 * The view model's rota groups are flattened into one list for an ExpandableFlatListAdapter, and
 * its loading flag drives the swipe-refresh spinner. Each error shows a snackbar whose retry calls
 * load again. inject must run before the view is created, because it sets the view model factory
 * and the lateinit contact card controller.
 */
package features.rotas.rotaplus

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.databinding.PendingShiftListBinding
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsScreen
import common.rx.fireAndIgnore
import common.ui.BaseFragment
import common.ui.ContactCardController
import common.ui.SnackbarFactory
import features.rotas.rotaplus.shareable.viewBindings
import javax.inject.Inject

class PendingShiftListFragment :
    BaseFragment(R.layout.fragment_pending_shift_list) {


    /**
     * Scoped to the activity, so other fragments in the same activity get this same instance.
     */
    private val viewModel: ShiftListViewModel by activityViewModels { requireViewModelFactory() }

    private val binding by viewBindings(PendingShiftListBinding::bind)

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.PENDING_SHIFTS

    private lateinit var contactCardController: ContactCardController

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

        viewModel.load()
        viewModel.setViewingMode(ViewingMode.SUBORDINATES)

        // A null rota value submits a null list and empties the adapter; otherwise the grouped
        // items are flattened into one list.
        viewModel.rotas.observe(viewLifecycleOwner) { getListAdapter().submitList(it?.let(::flattenGroupItems)) }
        viewModel.loading.observe(viewLifecycleOwner) { binding.swipeRefresh.isRefreshing = it }
        subscriptionHelper.subscribe(
            viewModel.errorsHolder,
            {
                // Stays up for 10 seconds, and Retry reloads through the same load call as
                // swipe-to-refresh.
                SnackbarFactory.createSnackbarWithRes(
                    view,
                    R.string.an_error_has_occurred,
                    R.string.RETRY,
                    { viewModel.load() },
                    duration = 10000
                )
            },
            ::fireAndIgnore
        )
    }

    @Inject
    fun inject(
        viewModelFactory: ViewModelProvider.Factory,
        contactCardControllerFactory: ContactCardController.ContactCardControllerFactory
    ) {
        this.viewModelFactory = viewModelFactory
        // Needs a context, so this only works once the fragment is attached.
        this.contactCardController = contactCardControllerFactory.create(requireContext(), subscriptionHelper)
    }


    /**
     * The cast depends on setupViews having installed the adapter, which happens before any
     * observer is registered.
     */
    private fun getListAdapter(): ExpandableFlatListAdapter = binding.shiftList.adapter as ExpandableFlatListAdapter

    private fun setListAdapter(adapter: ExpandableFlatListAdapter) {
        binding.shiftList.adapter = adapter
    }

    private fun onParticipantSelected(vmo: ParticipantVmo) {
        // Participants with a schedule conflict open no contact card.
        if (vmo.hasScheduleConflict) return
        contactCardController.showCardForParticipant(vmo)
    }

    private fun setupViews() {
        binding.toolbar.setLeftButtonOnClick { activity?.finish() }

        // A slot click first selects the slot's key in the shared view model, then opens slot
        // detail in subordinate mode.
        val listAdapter = ExpandableFlatListAdapter(
            onItemClick = { viewModel.transformRotas(it) },
            onSlotClick = { slot ->
                viewModel.selectShiftSlot(slot.key, true)
                findNavController().navigate(SlotDetailNavDirections.createToSlotDetail(null, ViewingMode.SUBORDINATES))
            },
            onParticipantClick = ::onParticipantSelected,
            showResponseState = true,
            false
        )
        setListAdapter(listAdapter)

        binding.swipeRefresh.setOnRefreshListener { viewModel.load() }

        binding.swipeRefresh.setColorSchemeColors(ResourcesCompat.getColor(resources, R.color.Pink1, null))

    }

}
