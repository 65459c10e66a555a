/*
 * Shows one participant's shift within a slot, driven by the activity-scoped
 * ShiftParticipantViewModel. Two LiveData observers rebuild the binding state whenever either the
 * selected participant or the slot changes. Two Rx subscriptions turn shift updates into delayed
 * snackbars and errors into immediate ones. Delayed snackbar runnables are tracked and removed in
 * onPause, so none of them fires after the fragment pauses.
 */
package features.rotas.rotaplus

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import cyrevel.com.cyrevel.R
import common.analytics.AnalyticsScreen
import common.rx.fireAndIgnore
import common.ui.BaseFragment
import common.ui.SnackbarFactory
import app.databinding.ShiftParticipantDetailBinding
import features.rotas.rotaplus.shareable.TextCreator
import features.rotas.rotaplus.shareable.viewBindings
import features.shifts.domain.ShiftStatus
import javax.inject.Inject

class ShiftParticipantDetailFragment : BaseFragment(R.layout.fragment_shift_participant_detail) {
    override val analyticsScreen = AnalyticsScreen.SINGLE_SHIFT_DETAIL

    @Inject
    fun injectViewModelFactory(factory: ViewModelProvider.Factory) {
        viewModelFactory = factory
    }

    private val binding by viewBindings(ShiftParticipantDetailBinding::bind)
    private val viewModel by activityViewModels<ShiftParticipantViewModel> { requireViewModelFactory() }

    private val mainHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    // Posted callbacks are tracked so they can be removed when the fragment pauses
    private val pendingCallbacks = mutableListOf<Runnable>()
    /**
     * Wraps the snackbar for a ShiftUpdate in a Runnable and records it before returning it. The
     * caller must post this same instance, or onPause cannot remove it.
     */
    private fun createDelayedCallback(shiftUpdate: ShiftUpdate): Runnable {
        val future = Runnable {
            SnackbarFactory.showSnackbarRes(
                binding.coordinatorLayout, when (shiftUpdate) {
                    ShiftUpdate.Reassigned -> R.string.Shift_reassigned
                    ShiftUpdate.RequestResent -> R.string.request_has_been_sent
                }
            )
        }
        pendingCallbacks.add(future)
        return future
    }

    private fun subtitleProvider(): TextCreator =
        object : TextCreator {
            override fun create(context: Context): String {
                // Returns an empty string if either value is missing. Otherwise a name with spaces
                // contributes only its text before the first space, and a name with no space is
                // used whole.
                val participant = viewModel.selectedParticipant.value ?: return ""
                val slot = viewModel.shiftSlot.value ?: return ""
                return "${slot.timeText.create(context)}, ${participant.name.substringBefore(" ")}"
            }
        }

    private fun updateSlotState(slot: ShiftSlot, participant: ParticipantVmo) {
        // Picks the first shift whose participant matches by userId. With no match, shift stays
        // null, so canEdit and isSaving both end up false.
        val shift = slot.shifts.firstOrNull {
            it.participant.userId == participant.userId
        }

        val edit = shift?.links?.edit

        binding.run {
            canEdit = edit.isNullOrEmpty().not()
            this.participant = participant
            isLoading = participant.hasScheduleConflict
            shareable = subtitleProvider()
            this.shift = shift
            // isSaving is true only when an edit link exists and the shift was declined.
            isSaving = edit.isNullOrEmpty().not() && shift?.status == ShiftStatus.DECLINED
        }
    }

    override fun onPause() {
        // Removing the callbacks here stops a snackbar from showing after pause. The list is then
        // cleared because those runnables can no longer run.
        pendingCallbacks.forEach {
            mainHandler.removeCallbacks(it)
        }
        pendingCallbacks.clear()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each observer reads the other LiveData's current value, so the state is built once both
        // are present, whichever arrives first.
        viewModel.selectedParticipant.observe(viewLifecycleOwner) { participant ->
            val slot = viewModel.shiftSlot.value ?: return@observe
            updateSlotState(slot, participant ?: return@observe)
        }

        viewModel.shiftSlot.observe(viewLifecycleOwner) { slot ->
            binding.shiftSlot = slot
            viewModel.selectedParticipant.value?.also { updateSlotState(slot ?: return@observe, it) }
        }

        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            participantDetail = viewModel
            toolbar.setLeftButtonOnClick {
                findNavController().popBackStack()
            }
            // saveButton navigates to the reassign directions, while cancelButton asks the view
            // model to resend the request.
            saveButton.setOnClickListener { findNavController().navigate(ReassignParticipantNavigation.reassignParticipantDirections()) }
            cancelButton.setOnClickListener { viewModel.resendRequest() }
        }

        // Each shift update is shown 200 ms later through a tracked runnable, and ::fireAndIgnore
        // is passed as the error callback.
        subscriptionHelper.subscribe(
            viewModel.shiftUpdates, { shiftUpdate ->
                mainHandler.postDelayed(createDelayedCallback(shiftUpdate), 200)
            }, ::fireAndIgnore
        )

        // Only ResendRequest and RefetchShift produce a snackbar. The RefetchShift one offers
        // RETRY, which calls refreshShift, while Reassign and GetEmployees fall to the no-op
        // branch.
        subscriptionHelper.subscribe(
            viewModel.errors, { error ->
                when (error) {
                    ShiftParticipantError.ResendRequest -> SnackbarFactory.showSnackbarRes(
                        binding.coordinatorLayout, R.string.an_error_has_occurred
                    )
                    ShiftParticipantError.RefetchShift -> SnackbarFactory.createSnackbarWithRes(
                        binding.coordinatorLayout,
                        R.string.an_error_has_occurred,
                        R.string.RETRY,
                        { viewModel.refreshShift() },
                        duration = 10000
                    )
                    else -> { /* NO-OP */
                    }
                }
            }, ::fireAndIgnore
        )
    }
}
