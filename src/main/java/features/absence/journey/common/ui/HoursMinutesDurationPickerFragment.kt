/*
 * Shows hour and minute number pickers and writes each change back to the host activity's absence
 * form as a new duration. The host activity holds all state: onResume reads the current duration,
 * date range, time range and notes from it, and every picker change replaces the duration on it.
 * The pickers are configured and seeded before their change listener is attached. Durations held
 * in the left form of getDuration's result are neither shown in nor changed by the pickers.
 */
package features.absence.journey.common.ui

import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.absence.form.AbsenceForm
import app.util3.LocalDateTimeFormats.formatDateTimeShort
import cyrevel.com.cyrevel.R
import app.databinding.ToilBalancePickerBinding
import com.shawnlin.numberpicker.NumberPicker
import common.analytics.AnalyticsScreen
import common.analytics.AnalyticsTracker
import common.ui.BaseFragment
import features.absence.common.domain.models.Duration
import features.absence.common.domain.models.LocalDateTimeRange
import features.rotas.rotaplus.shareable.viewBindings
import java.time.LocalDateTime
import javax.inject.Inject

class HoursMinutesDurationPickerFragment :
    BaseFragment(R.layout.fragment_hours_minutes_duration_picker), NumberPicker.OnValueChangeListener {
    override val analyticsScreen = AnalyticsScreen.DURATION_PICKER
    /**
     * Resolved on every access, so it throws IllegalArgumentException whenever the fragment is
     * detached or its activity does not implement Host.
     */
    private val host get() = activity as? Host ?: throw IllegalArgumentException("Host activity must implement BaseRequestJourneyHost interface")
    private val binding by viewBindings { ToilBalancePickerBinding.bind(it) }

    private fun formatTwoDigits(value: Int): String {
        // Pads to two digits, e.g. 5 becomes "05", for the minute picker's labels.
        return String.format("%02d", value)
    }

    interface Host : AbsenceForm {
        val endNote: String?
        val startNote: String?
    }

    @Inject
    fun inject(analyticsTracker: AnalyticsTracker) {
        appAnalytics = analyticsTracker
    }

    /**
     * Rebuilds the whole duration from the moved picker's new value plus the other part of the
     * host's current duration, e.g. 2h 15m with the hour picker moved to 3 becomes
     * fromHoursAndMinutes(3, 15); other picker ids are ignored.
     */
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        // Only durations held as hours and minutes can be edited with the pickers
        val currentHoursAndMinutes = host.getDuration().fold(
            fnL = { null },
            fnR = { it }
        ) ?: return

        when (picker?.id) {
            R.id.hourPicker -> {
                host.setDuration(Duration.fromHoursAndMinutes(hours = newVal, minutes = currentHoursAndMinutes.minutes))
            }
            R.id.minutePicker -> {
                host.setDuration(Duration.fromHoursAndMinutes(hours = currentHoursAndMinutes.hours, minutes = newVal))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val poppinsFont = ResourcesCompat.getFont(requireContext(), R.font.galano_grotesque)
        binding.hourPicker.apply {
            setTypeface(poppinsFont)
            // Hours run from 0 to 350 without wrapping, so scrolling stops at either end.
            maxValue = 350
            minValue = 0
            wrapSelectorWheel = false
        }
        binding.minutePicker.apply {
            setTypeface(poppinsFont)
            maxValue = 59
            minValue = 0
            // Minutes wrap from 59 back to 0 without carrying into the hour, since only the
            // minutes are replaced.
            wrapSelectorWheel = true
            setFormatter(NumberPicker.Formatter { formatTwoDigits(it) })
        }
        // Pickers are seeded only for hours-and-minutes durations; otherwise they keep whatever
        // values they already had.
        host.getDuration().consume(
            onLeft = { },
            onRight = {
                binding.hourPicker.value = it.hours
                binding.minutePicker.value = it.minutes
            }
        )
        // Attached after seeding and set again on each resume.
        binding.hourPicker.setOnValueChangedListener(this)
        binding.minutePicker.setOnValueChangedListener(this)
        // dateRange must be non-null here, or the !! throws NullPointerException.
        val currentTimeRange = LocalDateTimeRange(LocalDateTime.of(host.dateRange!!.startDate, host.timeRange.start), LocalDateTime.of(host.dateRange!!.endDate, host.timeRange.end))
        binding.startDateTime.text = currentTimeRange.start.formatDateTimeShort()
        binding.endDateTime.text = currentTimeRange.end.formatDateTimeShort()
        // A null note leaves the label's visibility as the layout set it.
        host.startNote?.let {
            binding.toilBalance.text = it
            binding.toilBalance.visibility = View.VISIBLE
        }

        host.endNote?.let {
            binding.howMuchBalanceLabel.text = it
            binding.howMuchBalanceLabel.visibility = View.VISIBLE
        }
    }
}
