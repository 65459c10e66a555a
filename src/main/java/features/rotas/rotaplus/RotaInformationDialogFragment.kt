/*
 * Shows rota summary figures in a bottom sheet. It uses the activity-scoped RotaDetailViewModel,
 * so it reads the same rota detail live data that the detail screen loaded. After inflating its
 * layout, it binds the view model into the layout, then observes the detail object and writes
 * spoken descriptions of shift counts, staff count and hour totals onto the text views. Tapping
 * the date text dismisses the sheet.
 */
package features.rotas.rotaplus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import cyrevel.com.cyrevel.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.databinding.RotaInformationBinding
import features.rotas.rotaplus.shareable.viewBindings

class RotaInformationDialogFragment : BottomSheetDialogFragment() {

    private val binding by viewBindings(RotaInformationBinding::bind)
    private val viewModel: RotaDetailViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_fragment_rota_information, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting the lifecycle owner lets live data bound in the layout update the views while
        // the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setRotaInfo(viewModel)
        binding.dateText.setOnClickListener { onCloseClicked(it) }

        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.rotaDetailLiveData.observe(viewLifecycleOwner) { summary -> bindSummary(summary) }
    }

    private fun bindSummary(summary: RotaDetailVmo?) {
        // Until a detail has been loaded the value is null, and the descriptions are left
        // unchanged.
        if (summary == null) return

        binding.startText.contentDescription = requireContext().getString(R.string.Number_of_my_shifts_x, summary.countInProgressSlots())
        binding.titleText.contentDescription = requireContext().getString(R.string.Number_of_total_shifts_x, summary.getTotalShiftCount())
        binding.bodyText.contentDescription = requireContext().getString(R.string.Number_of_staff_on_rota_x, summary.numberPeople)
        // Both hour totals are recomputed by summing the rota's shift durations each time a new
        // detail arrives.
        binding.breakText.contentDescription = requireContext().getString(R.string.My_total_work_hours_on_rota_x, summary.myShiftsTotalDurationText.create(requireContext()))
        binding.hoursText.contentDescription = requireContext().getString(R.string.Total_work_hours_for_all_employees_on_rota_x, summary.allShiftsTotalDurationText.create(requireContext()))
    }

    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View) = dismiss()
}
