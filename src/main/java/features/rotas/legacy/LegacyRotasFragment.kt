/*
 * Lists the user's rotas in three collapsible sections, loaded from the injected ShiftSource on
 * every resume behind a progress dialog. showRotas places each group of the loaded
 * ShiftSectionGroups into its own ShiftsRotaView. setupSection builds a fresh adapter for that
 * section and binds it with a header count. All sections share one RecycledViewPool. Choosing a
 * rota in any section logs an analytics event and navigates to that rota's day screen.
 */
package features.rotas.legacy

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import cyrevel.com.cyrevel.R
import app.databinding.RotaViewsBinding
import common.analytics.AnalyticsEvent
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.ui.BaseFragment
import common.ui.widgets.ProgressDialogFactory
import features.rotas.rotaplus.shareable.viewBindings
import features.shifts.ui.RotaItemViewModel
import features.shifts.ui.RotaListAdapter
import features.shifts.ui.RotaListItem
import features.shifts.ui.ShiftsRotaView
import javax.inject.Inject

class LegacyRotasFragment : BaseFragment(R.layout.activity_rotas) {

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.ROTAS_LIST

    private val binding by viewBindings { RotaViewsBinding.bind(it) }

    @StringRes
    private val backIconRes: Int = R.string.fonticon_left_arrow
    /**
     * Assigned in injectDependencies; loadRotas uses it on resume, so injection must come first.
     */
    private lateinit var rotasRepository: ShiftSource
    /**
     * Shared by the three sections so they can reuse each other's row views.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    private fun loadRotas() {
        // A new dialog is created on each load and dismissed on both the success and the error
        // path.
        val progressDialog = ProgressDialogFactory.createProgressDialog(
            requireContext(),
            getString(R.string.Loading_rotas)
        )
        progressDialog.show()
        subscriptionHelper.subscribeSingle(
            rotasRepository.loadShiftSections(),
            onSuccess = {
                showRotas(it)
                progressDialog.dismiss()
            },
            onError = {
                progressDialog.dismiss()
                generalErrorHandler.handleError(it)
            }
        )
    }

    private fun selectRota(rotaId: String) {
        // appAnalytics is nullable, so the event is skipped if no tracker was injected.
        appAnalytics?.logEvent(AnalyticsEvent.SELECT_ROTA)
        findNavController().navigate(RotaDayDirections.toRotaDayFragment(rotaId))
    }

    private fun setupToolbar() {
        binding.toolbar.setLeftButtonText(backIconRes)
        binding.toolbar.setLeftButtonOnClick {
             requireActivity().onBackPressed()
        }
        binding.toolbar.setTitle(resources.getString(R.string.Rotas))
    }

    @Inject fun injectDependencies(rotasRepository: ShiftSource, analyticsTracker: AnalyticsTracker) {
        this.rotasRepository = rotasRepository
        appAnalytics = analyticsTracker
    }

    override fun onResume() {
        super.onResume()

        loadRotas()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupToolbar()
    }

    /**
     * Group to section mapping: others feed future rotas, flagged feed current rotas (the only
     * section opened expanded), and all feed past rotas.
     */
    private fun showRotas(shiftSectionGroups: ShiftSectionGroups) {
        setupSection(binding.futureRotas, shiftSectionGroups.others, R.string.Future_rotas)
        setupSection(binding.currentRotas, shiftSectionGroups.flagged, R.string.Current_rotas, true)
        setupSection(binding.pastRotas, shiftSectionGroups.all, R.string.Past_rotas)
    }

    private fun setupSection(
        view: ShiftsRotaView,
        list: List<RotaListItem>,
        @StringRes titleRes: Int,
        expanded: Boolean = false,
    ) {
        // Only RotaItemViewModel entries are counted, while the whole list is still displayed. For
        // example, two rota items plus one other list item gives total 2 and three rows.
        val fullyPublishedRotas: List<RotaListItem> = list.filterIsInstance<RotaItemViewModel>()
        val total = fullyPublishedRotas.size
        // A new adapter per section per load, so each reload replaces the previous section
        // contents.
        val rotaAdapter = RotaListAdapter {
            selectRota(it)
        }
        rotaAdapter.submitList(list)
        // currentPosition and totalCount both receive the same count.
        view.bind(
            state = ShiftsRotaView.Companion.HeaderState(
                currentPosition = total,
                totalCount = total,
                title = view.resources.getString(titleRes),
                expanded = expanded
            ),
            value = list,
            adapter = rotaAdapter,
            pool = recycledViewPool
        )
    }
}
