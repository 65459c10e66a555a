/*
 * Lets the user set a planned absence's length in hours and minutes, using the fragment's root
 * view as the picker. The view's step comes from the host's isAbsenceDuration flag. Its starting
 * value is the absence's hours duration, or zero when the duration is in days. A header is shown
 * only when the host reports a non-zero current duration. On confirm, the view's minutes are
 * stored as the absence's duration and the host's primary action runs.
 */
package features.absence.planned.ui.record.fragments

import android.os.Bundle
import android.view.View
import cyrevel.com.cyrevel.R
import app.databinding.DurationSelectionBinding
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import features.absence.common.domain.models.Duration
import features.absence.common.domain.models.HoursAndMinutes
import features.absence.common.ui.record.fragments.RecordAbsenceBaseFragment
import features.absence.planned.domain.models.HolidayPeriod
import features.absence.planned.domain.models.PlannedAbsence
import features.absence.planned.ui.record.DurationHoursAndMinutesSelectionView
import features.rotas.rotaplus.shareable.viewBindings
import java.time.LocalDate
import javax.inject.Inject

class DurationHoursMinutesFragment : RecordAbsenceBaseFragment(R.layout.view_duration_selection) {

    interface Host : RecordAbsenceBaseFragment.Host{
        fun isAbsenceDuration(): Boolean
        fun getPlannedAbsence(): PlannedAbsence
        fun getPeriodStart(): LocalDate
        fun getPeriodEnd(): LocalDate
        fun getCurrentDuration(): Duration?
    }

    private val binding: DurationSelectionBinding by viewBindings(DurationSelectionBinding::bind)

    private val typedHost: Host
        get() = host as Host

    /**
     * Method injection that stores the tracker in the base class's appAnalytics.
     */
    @Inject
    fun inject(analyticsTracker: AnalyticsTracker) {
        appAnalytics = analyticsTracker
    }

    override val analyticsScreen: AnalyticsScreen get() {
        return AnalyticsScreen.DURATION_PICKER
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout's root must be a DurationHoursAndMinutesSelectionView, or this cast throws.
        val durationHoursAndMinutesSelectionView: DurationHoursAndMinutesSelectionView =
            view as DurationHoursAndMinutesSelectionView

        binding.titleBar.titleLabel.text = resources.getString(R.string.absence_duration)

        // The view steps by 1 for an absence duration and by 5 otherwise.
        durationHoursAndMinutesSelectionView.increments = if (typedHost.isAbsenceDuration()) 1 else 5

        // A days duration maps to 0 hours 0 minutes; an hours duration is used as it is.
        val hoursAndMinutes: HoursAndMinutes = typedHost.getPlannedAbsence().duration.fold(
            { HoursAndMinutes.of(0, 0) },
            { it }
        )
        // The absence counts as multi-day whenever the host's period start and end dates differ.
        val isAbsenceMultiDay = typedHost.getPeriodStart() != typedHost.getPeriodEnd()
        val holidayPeriod = HolidayPeriod(typedHost.getPeriodStart(), typedHost.getPeriodEnd());

        val currentDuration = typedHost.getCurrentDuration()
        // The header is hidden when there is no current duration or it is zero; the same starting
        // value is bound in both cases.
        if (currentDuration != null && !currentDuration.isZero()) {
            durationHoursAndMinutesSelectionView.bindShowingHeader(
                hoursAndMinutes,
                isAbsenceMultiDay,
                binding
            )
        } else {
            durationHoursAndMinutesSelectionView.bindHidingHeader(
                hoursAndMinutes,
                isAbsenceMultiDay,
                binding
            )
        }

        durationHoursAndMinutesSelectionView.setupSubHeader(holidayPeriod)

        durationHoursAndMinutesSelectionView.setOnBackClickListener { onBackClicked() }
        // The listener captures the view so that confirm reads the value picked at click time.
        typedHost.actionButton?.setOnClickListener { onConfirmClicked(durationHoursAndMinutesSelectionView) }

    }

    private fun onBackClicked() {
        typedHost.onBackPressed()
    }
    private fun onConfirmClicked(view: DurationHoursAndMinutesSelectionView) {
        // getDuration gives a count of minutes, which Duration.fromMinutes wraps.
        val minutes = view.getDuration()
        val duration = Duration.fromMinutes(minutes)
        typedHost.getPlannedAbsence().duration = duration
        typedHost.onPrimaryAction()
    }


    companion object {
        fun newInstance(): DurationHoursMinutesFragment {
            return DurationHoursMinutesFragment()
        }
    }
}
