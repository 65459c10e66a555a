/*
 * Shows one shift slot and its participants, reading both from the SelectedShiftViewModel scoped
 * to the hosting activity, so this screen shares that model's state with any other screen of the
 * same activity that uses it. onViewCreated builds the participant adapter and binds the model to
 * the layout. It then observes the header and the filtered slot, which pass through applySummary
 * and applyShiftSlot into the binding and list. Accept or decline responses arriving on
 * responseSubject become snackbars. Tapping a participant either navigates to that person's shifts
 * or opens a contact card.
 */
package features.rotas.rotaplus

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import cyrevel.com.cyrevel.R
import app.databinding.ShiftSlotDetailBinding
import common.analytics.AnalyticsParameter
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.rx.fireAndIgnore
import common.ui.BaseFragment
import common.ui.ContactCardController
import common.ui.SnackbarFactory
import features.rotas.rotaplus.shareable.TextCreator
import features.rotas.rotaplus.shareable.viewBindings
import javax.inject.Inject
import app.util3.NavigationHelper

class RotaShiftSlotDetailFragment :
    BaseFragment(R.layout.fragment_shift_slot_detail) {

    override val analyticsScreen = AnalyticsScreen.STANDALONE_SHIFT_DETAIL

    /**
     * Empty until onViewCreated adds the viewing mode; every later screen recording sends this
     * same bundle.
     */
    private val analyticsParams = bundleOf()

    // Scoped to the hosting activity
    private val selectedShiftViewModel: SelectedShiftViewModel by activityViewModels { requireViewModelFactory() }

    private lateinit var contactCardController: ContactCardController

    private lateinit var adapter: ShiftParticipantAdapter

    // Scoped to the hosting activity
    lateinit var participantViewModelFactory: ViewModelProvider.Factory
    private val shiftParticipantViewModel: ShiftParticipantViewModel by activityViewModels { participantViewModelFactory }

    private val binding by viewBindings { ShiftSlotDetailBinding.bind(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stored once per view creation, so the screen event carries the mode the shared model had
        // when this view was built.
        analyticsParams.putString(AnalyticsParameter.VIEWING_MODE.parameterName, modeLabel(selectedShiftViewModel.viewingMode))

        with(binding) {
            toolbar.setLeftButtonOnClick { findNavController().popBackStack() }

            // Role details are included only for managers, and each row tap is routed to
            // onParticipantSelected.
            this@RotaShiftSlotDetailFragment.adapter = ShiftParticipantAdapter(
                showCheckbox = true,
                isEditable = true,
                onItemClick = ::onParticipantSelected,
                showFullDetails = true,
                includeRole = this@RotaShiftSlotDetailFragment.selectedShiftViewModel.isManager
            )

            shiftList.adapter = this@RotaShiftSlotDetailFragment.adapter

            // The layout reads the model directly, and the lifecycle owner set next lets its
            // LiveData expressions refresh while the view is alive.
            this.setSelectedShiftViewModel(this@RotaShiftSlotDetailFragment.selectedShiftViewModel)
            lifecycleOwner = viewLifecycleOwner
        }

        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed,
        // even if the fragment survives.
        selectedShiftViewModel.selectedHeader.observe(viewLifecycleOwner) { applySummary(it) }
        selectedShiftViewModel.filteredSlot.observe(viewLifecycleOwner) { applyShiftSlot(it) }
        // The fragment's root view is captured here so each snackbar attaches to it.
        subscriptionHelper.subscribe(
            selectedShiftViewModel.responseSubject,
            { onRespondMessageReceived(view, it) },
            ::fireAndIgnore
        )
    }

    private fun applySummary(shiftTextCreator: TextCreator?) {
        binding.setShiftInfo(shiftTextCreator)
    }

    private fun applyShiftSlot(shiftSlot: ShiftSlot?) {
        binding.shiftSlot = shiftSlot
        // A null slot gives an empty list, which clears any rows shown before.
        adapter.submitList(shiftSlot?.participants.orEmpty())
    }

    private fun onRespondMessageReceived(view: View, res: AcceptDeclineResponse) {
        // The message text and colour are both picked from the same response by responseStringRes
        // and responseColorRes.
        SnackbarFactory.showSnackbar(
            view,
            requireContext().getString(responseStringRes(res)),
            responseColorRes(res)
        )
    }

    @Inject
    fun injectDependencies(
        appAnalytics: AnalyticsTracker,
        viewModelFactory: ViewModelProvider.Factory,
        participantViewModelFactory: ViewModelProvider.Factory,
        contactCardControllerFactory: ContactCardController.ContactCardControllerFactory,
    ) {
        this.appAnalytics = appAnalytics
        this.viewModelFactory = viewModelFactory
        this.participantViewModelFactory = participantViewModelFactory

        // requireContext throws if the fragment is not yet attached, so this injection must run
        // after attach.
        contactCardController = contactCardControllerFactory.create(requireContext(), subscriptionHelper)
    }

    override fun recordScreenName(currentScreen: AnalyticsScreen) {
        // The passed screen is ignored; analyticsScreen and the viewing-mode params are always
        // sent instead.
        appAnalytics?.setCurrentScreen(requireActivity(), analyticsScreen, analyticsParams)
    }

    private fun onParticipantSelected(vmo: ParticipantVmo) {
        // Managers viewing a slot open the participant details, otherwise the contact card is shown
        if (binding.shiftSlot != null && selectedShiftViewModel.isManager) {
            NavigationHelper.navigateIfNotCurrent(
                findNavController(),
                RotaNavDirections.toEmployeeShifts(vmo)
            )
        } else if (!vmo.hasScheduleConflict) {
            contactCardController.showCardForParticipant(vmo)
        }
    }
}
