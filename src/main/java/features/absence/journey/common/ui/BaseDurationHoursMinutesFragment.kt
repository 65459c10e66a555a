/*
 * Lets the user pick a duration as hours and minutes on two number wheels and hands every change
 * to the host activity, keyed by the subclass's durationCode. When the view is created, the host's
 * restriction flag sets the minute granularity, and then both pickers are configured from it.
 * onResume loads the host's date range and any stored duration into the views. onPause writes the
 * current wheel values back, so the host holds the latest value even if no wheel listener fired.
 * The host is looked up from the activity on each access, so every host call throws if the
 * activity does not implement Host.
 */
package features.absence.journey.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import cyrevel.com.cyrevel.R
import com.shawnlin.numberpicker.NumberPicker
import common.ui.BaseFragment
import app.databinding.ToilBalancePickerBinding
import features.absence.common.domain.models.Duration
import features.absence.common.domain.models.LocalDateRange
import features.rotas.rotaplus.shareable.viewBindings
import app.util3.LocalDateFormats.formatDateFullYear
import app.util3.consume

abstract class BaseDurationHoursMinutesFragment : BaseFragment(R.layout.fragment_hours_minutes_duration_picker) {

    interface Host {
        fun getDuration(durationType: Int): Duration
        fun isRestricted(): Boolean
        fun getDateRange(dateRangeType: Int): LocalDateRange
        fun saveDuration(durationType: Int, duration: Duration)
    }

    abstract val durationCode: Int

    /**
     * Step in minutes between minute-wheel entries. The minute wheel stores an index, so minutes
     * are always index times this step.
     */
    private var minuteStep = 5

    /**
     * Largest minute value offered. Together with minuteStep it fixes the last wheel index.
     */
    private var maxMinutes = 55

    private val binding by viewBindings(ToilBalancePickerBinding::bind)

    /**
     * Resolved from the current activity on every read. It throws IllegalArgumentException when
     * the activity is not a Host, including while the fragment is detached.
     */
    private val host: Host
        get() {
            val host = activity as? Host
            if (host == null) {
                throw IllegalArgumentException("Host activity must implement BaseDurationHoursMinutesFragment.Host interface")
            } else {
                return host
            }
        }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_hours_minutes_duration_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before the minute wheel is set up, because maxValue and the formatter read
        // minuteStep and maxMinutes.
        applyRestrictions()

        // Set both numeric pickers styling
        val semiBoldFont = ResourcesCompat.getFont(requireContext(), R.font.galano_grotesque)

        binding.hourPicker.typeface = semiBoldFont
        // Hours run from 0 to 350 and do not wrap, so scrolling stops at either end.
        binding.hourPicker.maxValue = 350
        binding.hourPicker.minValue = 0
        binding.hourPicker.wrapSelectorWheel = false

        // The minute wheel's index is converted back to minutes before saving, so the pair is
        // always stored as real minutes.
        binding.hourPicker.setOnValueChangedListener { _, _, hours ->

            host.saveDuration(durationCode, Duration.fromHoursAndMinutes(hours, binding.minutePicker.value * minuteStep))
        }

        binding.minutePicker.typeface = semiBoldFont
        // The wheel holds indices, not minutes: 55 / 5 gives indices 0..11, and the restricted 59
        // / 1 gives 0..59.
        binding.minutePicker.maxValue = maxMinutes / minuteStep
        binding.minutePicker.minValue = 0
        binding.minutePicker.wrapSelectorWheel = true
        // Shows each index as zero-padded minutes, for example index 7 with step 5 displays "35".
        val minutesFormatter = NumberPicker.Formatter { value: Int -> String.format("%02d", value * minuteStep) }
        binding.minutePicker.setFormatter(minutesFormatter)
        binding.minutePicker.setOnValueChangedListener { _, _, minutes ->
            host.saveDuration(durationCode, Duration.fromHoursAndMinutes(binding.hourPicker.value, minutes * minuteStep))
        }
        consume(binding.minutePicker)
    }

    override fun onResume() {
        super.onResume()
        val dateRange = host.getDateRange(durationCode)
        binding.startDateTime.text = dateRange.startDate.formatDateFullYear()
        binding.endDateTime.text = dateRange.endDate.formatDateFullYear()
        // Only the second branch of fold updates the wheels; the first leaves them unchanged.
        host.getDuration(durationCode).fold({},{it.let {
            binding.hourPicker.value = it.hours
            // Integer division snaps stored minutes down to the nearest step: 37 minutes with step
            // 5 gives index 7, which shows and saves as 35.
            binding.minutePicker.value = it.minutes / minuteStep
        }})
    }

    override fun onPause() {
        super.onPause()
        host.saveDuration(durationCode, Duration.fromHoursAndMinutes(binding.hourPicker.value, binding.minutePicker.value * minuteStep))
    }

    // Restricted hosts pick single minutes up to 59 instead of 5-minute steps up to 55
    private fun applyRestrictions() {
        if (host.isRestricted()) {
            minuteStep = 1
            maxMinutes = 59
        }
    }
}
