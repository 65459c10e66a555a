/*
 * Rota detail pane that loads a rota by its title, shows the detail's flattened expandable groups
 * in shiftListAdapter, and routes participant taps. A tap navigates to the employee's shifts when
 * the participant has visible links for the current manage permission. Otherwise it reports the
 * selection to a ParticipantSelectionListener.
 */
package features.rotas.rotaplus

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import common.analytics.AnalyticsEvent
import javax.inject.Inject
import app.util3.NavigationHelper

class ShiftRotaDetailPane : BaseRotaDetailFragment() {

    companion object {
        fun create(): ShiftRotaDetailPane = ShiftRotaDetailPane()
    }

    @Inject
    fun injectViewModelFactory(factory: ViewModelProvider.Factory) {
        viewModelFactory = factory
    }

    private var rotaName: String? = null

    /**
     * While this is null, the parent fragment must be a TabbedShiftSlotDetailFragment, or the cast
     * in the getter throws ClassCastException.
     */
    private var shiftSlotDetail: ParticipantSelectionListener? = null

    // Falls back to the hosting tabbed fragment when no listener was set
    private fun getShiftSlotDetail(): ParticipantSelectionListener =
        shiftSlotDetail ?: (requireParentFragment() as TabbedShiftSlotDetailFragment)

    private fun onParticipantClicked(vmo: ParticipantVmo) {
        when (vmo.hasVisibleLinks(viewModel.canManageRota())) {
            true -> NavigationHelper.navigateIfNotCurrent(findNavController(), 
                RotaNavigationActions.toEmployeeShifts(vmo)
            )
            else -> getShiftSlotDetail().onParticipantSelected(
                participantVmo = vmo,
                analyticsEvent = AnalyticsEvent.WHO_ON_ROTA_SELECTED
            )
        }
    }

    /**
     * actions is served by the inner handler, which passes taps on to the pane's
     * onParticipantClicked.
     */
    override val actions = ParticipantClickHandler()

    inner class ParticipantClickHandler : ParticipantActions {
        override fun onParticipantClicked(participant: ParticipantVmo) {
            this@ShiftRotaDetailPane.onParticipantClicked(participant)
        }

        // A null userId returns without selecting a slot or navigating.
        override fun onMessage(userId: String?) {
            viewModel.selectShiftSlot(userId ?: return)
            findNavController().navigate(
                RotaNavigationActions.toOtherShiftSlotDetail()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each non-null title is stored as rotaName and triggers loadRota, and null titles are
        // ignored.
        viewModel.rotaTitle.observe(viewLifecycleOwner) { title ->
            title?.also {
                rotaName = it
                viewModel.loadRota(it)
            }
        }

        binding.run {
            setEditable(true)
            rotaList.adapter = shiftListAdapter
            // Re-applies the current value to refresh the bound views
            rota = this.rota
            viewModel.rotaDetailLiveData.observe(viewLifecycleOwner) { detail ->
                rotaName = detail?.url
                setRotaDetail(detail)
                shiftListAdapter.submitList(
                    detail?.expandableGroups?.let(::flattenGroupItems).orEmpty()
                )
            }
        }

        initFilterControls()
    }
}
