/*
 * Base for rota detail screens that binds the rota detail layout, shares an activity-scoped view
 * model and links the All/My shifts toggle pair to that model's filter mode. Subclasses supply
 * participant actions and call initFilterControls after the view exists.
 */
package features.rotas.rotaplus

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import cyrevel.com.cyrevel.R
import app.databinding.FragmentRotaDetailBinding
import common.ui.BaseFragment
import features.rotas.rotaplus.shareable.viewBindings

abstract class BaseRotaDetailFragment :
    BaseFragment(R.layout.fragment_rota_detail) {


    /**
     * Activity-scoped, so fragments of one activity share this instance and its filter mode.
     */
    protected val viewModel: RotaDetailViewModel
        by activityViewModels { requireViewModelFactory() }

    protected val binding by viewBindings { FragmentRotaDetailBinding.bind(it) }

    abstract val actions: ParticipantActions

    /**
     * Built on first use: actions must be set by then, and includeMe reads canManageRota only
     * once.
     */
    protected val shiftListAdapter by lazy {
        ExpandableFlatListAdapter(
            { viewModel.applyRangeGroup(it) },
            { actions.onMessage(it.key) },
            actions::onParticipantClicked,
            includeMe = viewModel.canManageRota()
        )
    }

    private fun applyShiftFilter(mode: ShiftFilterMode) {
        // Exactly one toggle ends up checked, the one matching the mode.
        binding.leftToggle.isChecked = mode == ShiftFilterMode.AllShifts
        binding.rightToggle.isChecked = mode == ShiftFilterMode.MyShifts

        viewModel.shiftFilterMode = mode
    }

    private fun onMyShiftsClicked(view: View) {
        applyShiftFilter(mode = ShiftFilterMode.MyShifts)
    }

    private fun onAllShiftsClicked(view: View) {
        applyShiftFilter(mode = ShiftFilterMode.AllShifts)
    }

    protected fun initFilterControls() {
        applyShiftFilter(viewModel.shiftFilterMode)

        binding.rightToggle.setOnClickListener(::onMyShiftsClicked)
        binding.leftToggle.setOnClickListener(::onAllShiftsClicked)
    }
}
