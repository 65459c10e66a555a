/*
 * Shows the participants of the shift slot held in the activity-scoped SelectedShiftViewModel and
 * passes a tapped participant up to a host listener. When the view is created, it builds the
 * adapter and binds the view model to the layout. It then observes the slot to refresh both the
 * binding and the list, and turns each response from the view model into a snackbar. A tap does
 * nothing until a slot has been bound.
 */
package features.rotas.rotaplus

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.databinding.ShiftSlotDetailBinding
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsEvent
import common.rx.fireAndIgnore
import common.ui.BaseFragment
import common.ui.SnackbarFactory
import features.rotas.rotaplus.shareable.viewBindings

class ShiftSlotParticipantPane : BaseFragment(R.layout.fragment_shift_slot_detail) {

    private val binding: ShiftSlotDetailBinding by viewBindings(ShiftSlotDetailBinding::bind)
    private val selectedShiftViewModel: SelectedShiftViewModel by activityViewModels { requireViewModelFactory() }
    private var parentSlotHost: ParticipantSelectionListener? = null

    /**
     * Set in onViewCreated. It must be assigned before the slot observer is registered, because
     * updateSlotView calls submitList on it.
     */
    lateinit var participantAdapter: ShiftParticipantAdapter

    companion object {
        fun newInstance(): ShiftSlotParticipantPane =
            ShiftSlotParticipantPane()
    }

    // Falls back to the parent fragment when no listener has been set
    private fun resolveParentHost(): ParticipantSelectionListener {
        // requireParentFragment throws if there is no parent, and the cast throws if the parent is
        // of any other type.
        return parentSlotHost ?: (requireParentFragment() as TabbedShiftSlotDetailFragment)
    }

    private fun onParticipantSelected(vmo: ParticipantVmo) {
        // Returns early when no slot has reached the binding yet, so an early tap is dropped.
        val slot = binding.shiftSlot ?: return
        resolveParentHost().onParticipantSelected(vmo, AnalyticsEvent.WHO_ELSE_ON_SHIFT_SELECTED, slot)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        participantAdapter = ShiftParticipantAdapter(
            showCheckbox = true,
            isEditable = true,
            onItemClick = { vmo -> onParticipantSelected(vmo) },
            showFullDetails = true,
            includeRole = true
        )

        binding.shiftList.adapter = participantAdapter
        binding.setReadOnly(true)
        binding.setSelectedShiftViewModel(selectedShiftViewModel)
        // With a lifecycle owner set, data-binding expressions follow LiveData on the view model
        // and stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        // LiveData delivers its current value on observe, so a slot already loaded is shown at
        // once.
        selectedShiftViewModel.slot.observe(viewLifecycleOwner) { slot ->
            updateSlotView(binding, slot)
        }

        subscriptionHelper.subscribeObservable(
            selectedShiftViewModel.responseSubject,
            { response ->
                SnackbarFactory.showSnackbar(
                    view,
                    requireContext().getString(responseStringRes(response)),
                    responseColorRes(response)
                )
            },
            ::fireAndIgnore
        )
    }

    private fun updateSlotView(binding: ShiftSlotDetailBinding, slot: ShiftSlot?) {
        binding.shiftSlot = slot
        // A null slot submits an empty list, so old participants are cleared rather than left on
        // screen.
        participantAdapter.submitList(slot?.participants ?: emptyList())
    }
}
