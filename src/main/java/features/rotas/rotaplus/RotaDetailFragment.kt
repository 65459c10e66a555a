/*
 * Shows one rota's detail screen. It loads the rota named by the navigation arguments into the
 * view model, observes the resulting detail object and flattens its expandable groups into the
 * shift list adapter. Taps on participants and shift slots arrive through the inner listener
 * exposed as actions, and each tap either navigates onward or opens a contact card. The viewing
 * mode is logged with the participant-selected event and also stored in a bundle that is sent when
 * the screen name is recorded. The contact card controller is lateinit, so injection must happen
 * before any participant tap.
 */
package features.rotas.rotaplus

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsParameter
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.ui.ContactCardController
import javax.inject.Inject
import app.util3.NavigationHelper

class RotaDetailFragment : BaseRotaDetailFragment() {

    private lateinit var contactCardController: ContactCardController

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.ROTA_DETAIL
    private val analyticsBundle = bundleOf()
    private val navArgs by navArgs<RotaDetailFragmentArgs>()
    /**
     * One listener is created per fragment, and actions returns that same instance every time.
     */
    private val participantListener = RotaParticipantListener()

    override val actions: RotaParticipantListener get() = participantListener

    inner class RotaParticipantListener : ParticipantActions {
        override fun onParticipantClicked(participant: ParticipantVmo) =
            this@RotaDetailFragment.onParticipantTapped(participant)

        /**
         * A null slot ends the call without selecting or navigating. Otherwise the slot is stored
         * in the view model before the slot detail destination is opened.
         */
        override fun onMessage(slot: String?) {
            viewModel.selectShiftSlot(slot ?: return)
            findNavController().navigate(RotaNavDirections.toShiftSlotDetail())
        }
    }

    private fun onParticipantTapped(participant: ParticipantVmo) {
        // Participants with a schedule conflict are ignored completely: there is no analytics
        // event, no navigation and no card.
        if (participant.hasScheduleConflict) return

        appAnalytics?.logEvent(
            AnalyticsEvent.WHO_ON_ROTA_SELECTED,
            AnalyticsParameter.VIEWING_MODE to modeLabel(viewModel.viewingMode)
        )

        // The manage-rota flag is passed in to decide whether links are visible. If they are, the
        // employee's shifts destination is opened through NavigationHelper.navigateIfNotCurrent;
        // otherwise a contact card is shown in place.
        if (participant.hasVisibleLinks(viewModel.canManageRota())) {
            val action = RotaNavDirections.toEmployeeShifts(participant)
            NavigationHelper.navigateIfNotCurrent(findNavController(), action)
        } else {
            contactCardController.showCardForParticipant(participant)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The mode is read here, at view creation, so the bundle later sent with the screen name
        // carries the mode as it was at that moment.
        analyticsBundle.putString(
            AnalyticsParameter.VIEWING_MODE.parameterName,
            modeLabel(viewModel.viewingMode)
        )

        binding.run {
            rotaList.adapter = shiftListAdapter
            setRota(rota)

            toolbar.setLeftButtonOnClick { findNavController().popBackStack() }
            toolbar.setRightButtonOnClick {
                val action = RotaNavDirections.toRotaInformation()
                findNavController().navigate(action)
            }
        }

        initFilterControls()

        // The rota is reloaded each time the fragment's view is created, including when it is
        // recreated after returning from the back stack.
        viewModel.loadRota(navArgs.rotaUrl, navArgs.tense)
        viewModel.rotaDetailLiveData.observe(viewLifecycleOwner) { rotaDetailVmo ->
            binding.setRotaDetail(rotaDetailVmo)
            // A null detail or a null group list gives an empty list, so old rows are cleared
            // rather than kept.
            shiftListAdapter.submitList(
                rotaDetailVmo?.expandableGroups?.let { flattenGroupItems(it) } ?: emptyList()
            )
        }
    }

    override fun recordScreenName(name: AnalyticsScreen) {
        // Sends this fragment's own analyticsScreen with the viewing-mode bundle. Nothing is sent
        // while appAnalytics is null.
        appAnalytics?.setCurrentScreen(requireActivity(), analyticsScreen, analyticsBundle)
    }

    @Inject
    fun injectDependencies(
        analyticsTracker: AnalyticsTracker,
        viewModelFactory: ViewModelProvider.Factory,
        contactCardControllerFactory: ContactCardController.ContactCardControllerFactory
    ) {
        // requireContext() throws IllegalStateException when the fragment is not attached, so this
        // injection has to run after attach.
        this.contactCardController = contactCardControllerFactory.create(requireContext(), subscriptionHelper)
        this.appAnalytics = analyticsTracker
        this.viewModelFactory = viewModelFactory
    }
}
