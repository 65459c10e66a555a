/*
 * Shows an hours-and-minutes picker for the holiday entitlement deduction of either the start or
 * the end period of a planned absence, chosen by an enum stored in the fragment arguments. The
 * host, cast from the base fragment's host, supplies both periods, the hours-only flag, the shared
 * deduction collection, the absence and any selected duration. When the view is created, the
 * picker starts from the amount already stored for the period, else from the host's selected
 * duration, else from zero. The host's action button writes the picked minutes into both the
 * collection and the absence, then hands control back through the host's primary action.
 */
package features.absence.planned.ui.record.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import app.databinding.HolidayEntitlementDeductionBinding
import cyrevel.com.cyrevel.databinding.ViewHolidayAllowanceDeductionBinding

import cyrevel.com.cyrevel.R

import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker

import features.absence.common.domain.models.Days
import features.absence.common.domain.models.Duration
import features.absence.common.domain.models.HoursAndMinutes
import features.absence.common.ui.record.fragments.RecordAbsenceBaseFragment
import features.absence.planned.domain.models.HolidayEntitlementDeductionCollection
import features.absence.planned.domain.models.HolidayPeriod
import features.absence.planned.domain.models.PlannedAbsence
import features.rotas.rotaplus.shareable.viewBindings

import javax.inject.Inject

class HolidayEntitlementHoursMinutesDeductionFragment :
    RecordAbsenceBaseFragment(R.layout.view_holiday_allowance_deduction) {

    companion object {

        /**
         * Stores the date under the same key that targetDate reads back.
         */
        fun newInstance(date: TargetDate) =
            HolidayEntitlementHoursMinutesDeductionFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("KEY_TARGET_DATE", date)
                }
            }
    }

    enum class TargetDate {
        START,
        END
    }

    interface HolidayEntitlementHost : RecordAbsenceBaseFragment.Host {

        val startPeriod: HolidayPeriod?

        val endPeriod: HolidayPeriod?

        val isHoursOnly: Boolean

        val plannedAbsence: PlannedAbsence

        val deductionCollection: HolidayEntitlementDeductionCollection

        val selectedDuration: Duration?
    }

    /**
     * Throws ClassCastException if the host does not implement HolidayEntitlementHost.
     */
    private fun requireDeductionHost() = host as HolidayEntitlementHost

    /**
     * Re-read on each access; throws IllegalStateException when the host has no period for this
     * target.
     */
    private val holidayPeriod get() =
        when (targetDate) {
            TargetDate.START -> requireDeductionHost().startPeriod
            TargetDate.END -> requireDeductionHost().endPeriod
        } ?: error("Holiday period not set!")

    /**
     * Passed to updatePeriodText to number the period only when start and end differ.
     */
    private val targetDateIndex get() = when (targetDate) {
            TargetDate.START -> 1
            TargetDate.END -> 2
        }

    /**
     * Throws when arguments are absent; a value of another type fails the cast instead.
     */
    private val targetDate: TargetDate get() = arguments?.run { getSerializable("KEY_TARGET_DATE") as TargetDate }
        ?: throw IllegalArgumentException("No target date argument passed to this Fragment!")

    private val binding by viewBindings(ViewHolidayAllowanceDeductionBinding::bind)

    override val analyticsScreen: AnalyticsScreen =
        AnalyticsScreen.DURATION_PICKER

    @Inject
    fun inject(analyticsTracker: AnalyticsTracker) {
        appAnalytics = analyticsTracker
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read once, so the action listener stores under the period seen when the view was
        // created.
        val targetHolidayPeriod = holidayPeriod
        val deductionCollection = requireDeductionHost().deductionCollection

        // Inside with(binding.root), this means the view, so the fragment is kept here.
        val fragment = this

        with(binding.root) {
            // The view holds no entry of its own until one is inflated into it.
            setUpBinding(HolidayEntitlementDeductionBinding.inflate(LayoutInflater.from(context), this, true))

            // Equal start and end periods get unnumbered text; differing ones get 1 (START) or 2
            // (END).
            if (requireDeductionHost().startPeriod != requireDeductionHost().endPeriod)
                updatePeriodText(targetHolidayPeriod, targetDateIndex)
            else
                updatePeriodText(targetHolidayPeriod)

            // The step is 1 when hours-only and 5 otherwise.
            increments = if (requireDeductionHost().isHoursOnly) 1 else 5
            setupHeader(requireDeductionHost().isHoursOnly)

            // A day-based selection has no hours, so the picker starts from zero
            deductionCollection.getAmount(targetHolidayPeriod)?.let {
                initWithDuration(it)
            } ?: requireDeductionHost().selectedDuration?.let {
                it.fold(
                    { _: Days -> setDuration(HoursAndMinutes.of(0, 0)) },
                    { hoursAndMinutes: HoursAndMinutes -> setDuration(hoursAndMinutes) }
                )
            } ?: run { setDuration(HoursAndMinutes.of(0, 0)) }

            setOnBackClickListener {

                fragment.requireDeductionHost().onBackPressed()

            }

            // No listener is set when the host has no action button.
            requireDeductionHost().actionButton?.setOnClickListener {

                // The same minute count goes to both the collection and the absence before the
                // primary action runs, so the host sees both updates.
                deductionCollection.put(
                    targetHolidayPeriod, Duration.fromMinutes(duration)
                )

                requireDeductionHost().plannedAbsence.duration =
                    Duration.fromMinutes(duration)

                requireDeductionHost().onPrimaryAction()
            }

        }

    }

}
