/*
 * Lets the user choose how many days, in half-day steps, to deduct from one leave-year period of a
 * planned absence. The targetDate argument, written by newInstance, picks the host's start or end
 * period. That period's existing deduction fills the picker, and the screen shows the period's
 * date range and, for two-period absences, which year it is. On confirm, the same day value is
 * written both as the absence's duration and into the host's deduction collection under that
 * period, and then onPrimaryAction runs.
 */
package features.absence.planned.ui.record.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import cyrevel.com.cyrevel.R
import app.databinding.DurationDaysSelectionBinding
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.ui.FragmentSerializableDelegate
import common.ui.setPluralsText
import app.util3.LocalDateFormats
import app.util3.NumberPickerFonts
import features.absence.common.domain.models.Duration
import features.absence.common.ui.record.fragments.RecordAbsenceBaseFragment
import features.absence.planned.domain.models.HolidayEntitlementDeductionCollection
import features.absence.planned.domain.models.HolidayPeriod
import features.absence.planned.domain.models.PlannedAbsence
import features.rotas.rotaplus.shareable.viewBindings
import javax.inject.Inject

class HolidayEntitlementDaysDeductionFragment : RecordAbsenceBaseFragment(R.layout.fragment_duration_days_selection) {

    /**
     * START selects the host's start period and year 1; END selects the end period and year 2.
     */
    enum class TargetDate {
        START, END,
    }

    private val binding: DurationDaysSelectionBinding by viewBindings(DurationDaysSelectionBinding::bind)

    private val increment: Float = 0.5f

    /**
     * Read from the fragment arguments under the key that newInstance writes, so both keys must
     * stay the same.
     */
    private val targetDate by FragmentSerializableDelegate<TargetDate>("KEY_TARGET_DATE")

    interface Host : RecordAbsenceBaseFragment.Host {
        fun getContractedDaysPerWeek(): Float?
        fun getStartPeriod(): HolidayPeriod?
        fun getEndPeriod(): HolidayPeriod?
        fun isAbsenceDuration(): Boolean
        fun getPlannedAbsence(): PlannedAbsence
        fun getDeductions(): HolidayEntitlementDeductionCollection
    }

    /**
     * The host is asked again on every read, and this throws IllegalStateException when the chosen
     * period is null.
     */
    private val selectedPeriod: HolidayPeriod
        get() = when (targetDate) {
            TargetDate.START -> typedHost.getStartPeriod()
            TargetDate.END -> typedHost.getEndPeriod()
        } ?: throw IllegalStateException("Holiday period not set!")

    /**
     * Used as x in "Year x of y", where y is fixed at 2 in showPeriod.
     */
    private val yearNumber: Int
        get() = when (targetDate) {
            TargetDate.START -> 1
            TargetDate.END -> 2
        }

    private val typedHost: Host
        get() = host as Host

    @Inject
    fun inject(analyticsTracker: AnalyticsTracker) {
        appAnalytics = analyticsTracker
    }

    override val analyticsScreen: AnalyticsScreen get() {
        return AnalyticsScreen.DURATION_PICKER
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This shares its layout with DurationDaysFragment but shows the title bar in place of the
        // toolbar.
        binding.toolbar.root.isVisible = false
        binding.titleBar.isVisible = true

        binding.toolbar.leftIcon.setText(R.string.fonticon_left_chevron_circle)
        binding.toolbar.leftIcon.setOnClickListener { onBackClicked() }

        NumberPickerFonts.setPickerFont(binding.daysPicker, R.font.galano_grotesque)
        binding.daysPicker.setFormatter {
            (it*increment).toString()
        }

        typedHost.getContractedDaysPerWeek()?.also {
            binding.contractedDaysPerWeek.setPluralsText(R.plurals.contracted_days_per_week_x, it.toFloat())
        }

        typedHost.actionButton?.setOnClickListener { onConfirmClicked() }

        val period = selectedPeriod
        val deductions = typedHost.getDeductions()

        // Two equal periods, or both null, count as a single period, so no year line is shown.
        val isAbsenceMultiPeriod = typedHost.getStartPeriod() != typedHost.getEndPeriod()

        // This runs before showPeriod, and showPeriod never makes yearXofY visible again, so for
        // an absence duration the year line stays hidden even when there are two periods.
        updateTitle(typedHost.isAbsenceDuration())

        if (isAbsenceMultiPeriod) {
            showPeriod(period, yearNumber)
        } else {
            showPeriod(period, null)
        }

        // With no stored amount the picker keeps its default. A days amount of 1.5 becomes index
        // 3. An hours amount leaves the picker unchanged.
        deductions.getAmount(selectedPeriod)?.consume(
            { days ->
                binding.daysPicker.value = (days.asFloat / increment).toInt()
            },
            { hours ->
            }
        )
    }

    private fun updateTitle(isAbsenceDuration: Boolean) {
        binding.titleText.text =
            if (isAbsenceDuration) {
                binding.yearXofY.isVisible = false

                // context is null when the fragment is detached, which leaves the title text null.
                context?.getString(R.string.Absence_duration)
            } else {
                context?.getString(R.string.Deduct_from_leave_year)
            }
    }

    private fun showPeriod(period: HolidayPeriod, yearNumber: Int?) {
        // This replaces the contracted-days text set earlier in onViewCreated with the period's
        // date range, or with an empty string when there is no start date.
        binding.contractedDaysPerWeek.text = period.startDate?.let { LocalDateFormats.formatDateRangeText(it, period.endDate) }
            ?: ""

        yearNumber?.let {
            // For END this passes 2 and 2, for "Year 2 of 2".
            binding.yearXofY.text = resources.getString(R.string.Year_x_of_y, yearNumber, 2)
        } ?: run {
            binding.yearXofY.isVisible = false
        }
    }

    private fun onConfirmClicked() {
        typedHost.getPlannedAbsence().duration = Duration.fromFloat(binding.daysPicker.value * increment)
        // The same picked value, index * 0.5, is recorded as the deduction for the selected
        // period.
        typedHost.getDeductions().put(selectedPeriod, Duration.fromFloat(binding.daysPicker.value * increment))
        typedHost.onPrimaryAction()
    }

    private fun onBackClicked() {
        typedHost.onBackPressed()
    }

    companion object {
        /**
         * Building the fragment any other way leaves KEY_TARGET_DATE missing from the arguments
         * that targetDate reads.
         */
        fun newInstance(target: TargetDate): HolidayEntitlementDaysDeductionFragment {
            return HolidayEntitlementDaysDeductionFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("KEY_TARGET_DATE", target)
                }
            }
        }
    }
}
