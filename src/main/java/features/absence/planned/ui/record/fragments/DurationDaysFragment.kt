/*
 * Lets the user choose a planned absence's length in working days, in half-day steps. The number
 * picker holds a whole-number index, and the formatter and the confirm handler both multiply it by
 * increment to get days. When the view is built, the absence's current duration is turned into an
 * index. On confirm, the picked days are written back as the absence's duration and control passes
 * to the host through onPrimaryAction.
 */
package features.absence.planned.ui.record.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import cyrevel.com.cyrevel.R
import app.databinding.DurationDaysSelectionBinding
import common.analytics.AnalyticsScreen
import common.ui.BaseFragment
import common.ui.setPluralsText
import app.util3.LocalDateFormats
import app.util3.NumberPickerFonts
import features.absence.common.domain.models.Duration
import features.absence.common.ui.record.fragments.RecordAbsenceBaseFragment
import features.absence.planned.domain.models.PlannedAbsence
import features.rotas.rotaplus.shareable.viewBindings
import java.time.LocalDate
import absence.planned.util.endDate
import absence.planned.util.startDate
import app.util3.LocalDateFormats.formatDateFullYear

class DurationDaysFragment : BaseFragment(R.layout.fragment_duration_days_selection) {

    /**
     * The containing host must implement this interface, since typedHost casts to it on every
     * access.
     */
    interface Host : RecordAbsenceBaseFragment.Host {
        fun getPlannedAbsence(): PlannedAbsence
        fun getContractedDaysPerWeek(): Float?
    }

    private val binding: DurationDaysSelectionBinding by viewBindings(DurationDaysSelectionBinding::bind)

    /**
     * Picker index n stands for n * 0.5 days, so index 3 means 1.5 days.
     */
    private val increment = 0.5f

    /**
     * Throws ClassCastException when the host does not implement Host.
     */
    private val typedHost: Host
        get() = host as Host

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.toolbar.root.isVisible = true
        binding.titleBar.isVisible = false

        // The label is set only when the host knows the contracted days; otherwise the layout's
        // own text stays.
        typedHost.getContractedDaysPerWeek()?.also {
            binding.contractedDaysPerWeek.setPluralsText(R.plurals.contracted_days_per_week_x, it.toFloat())
        }

        NumberPickerFonts.setPickerFont(binding.daysPicker, R.font.galano_grotesque)
        // Shows the index as days, so index 5 is displayed as "2.5".
        binding.daysPicker.setFormatter {
            (it*increment).toString()
        }

        typedHost.actionButton?.setOnClickListener { onConfirmClicked() }


        binding.toolbar.leftIcon.setText(R.string.fonticon_left_chevron_circle)
        binding.toolbar.leftIcon.setOnClickListener { onBackClicked() }
        binding.toolbar.title.setText(R.string.how_many_working_days_is_this)
        binding.toolbar.subtitle.isVisible = true
        val endDate: LocalDate = typedHost.getPlannedAbsence().endDate
        val startDate: LocalDate = typedHost.getPlannedAbsence().startDate
        // A one-day absence shows a single date; a longer one shows the start and end through
        // range_string.
        if (endDate == startDate) {
            binding.toolbar.subtitle.setText(endDate.formatDateFullYear())
        }  else {

            binding.toolbar.subtitle.setText(getString(
                R.string.range_string,
                startDate.formatDateFullYear(),
                endDate.formatDateFullYear()
            ))
        }

        // A days duration becomes an index by dividing by the step: 2.0 days gives 4, and 1.3 days
        // gives 2.6, which toInt truncates to 2 (shown as 1.0). An hours duration puts the picker
        // at 0.
        typedHost.getPlannedAbsence().duration.consume(
            { days ->
                binding.daysPicker.value = (days.asFloat / increment).toInt()
            },
            { hours ->
                binding.daysPicker.value = 0
            }
        )

    }

    override val analyticsScreen: AnalyticsScreen get() {
        return AnalyticsScreen.DURATION_PICKER
    }

    private fun onConfirmClicked() {
        // The new duration is stored before onPrimaryAction, so the host sees the picked value
        // when it moves on.
        typedHost.getPlannedAbsence().duration = Duration.fromFloat(binding.daysPicker.value * increment)
        typedHost.onPrimaryAction()
    }

    private fun onBackClicked() {
        typedHost.onBackPressed()
    }


    companion object {

        fun newInstance(): DurationDaysFragment {
            return DurationDaysFragment()
        }
    }
}
