/*
 * Shows an hours and minutes picker for how late someone was, seeded from a Host and reporting
 * back to it. onViewCreated first sets the minute step from the host's precision flag. It then
 * sets up labels, fonts and change listeners, configures both pickers, and tells the host they are
 * ready. The minute picker holds step indices, so every report multiplies the index by minuteStep.
 * The initial setup and every later change both push the current hours and minutes to
 * onDurationSelected.
 */
package features.absence.lateness.ui.record.fragments

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import cyrevel.com.cyrevel.R
import com.shawnlin.numberpicker.NumberPicker
import common.analytics.AnalyticsScreen
import app.databinding.TimePickerBinding
import features.absence.common.domain.models.HoursAndMinutes
import features.absence.common.ui.record.fragments.RecordAbsenceBaseFragment
import features.rotas.rotaplus.shareable.viewBindings
import java.time.LocalDate
import java.util.Locale
import app.util3.LocalDateFormats
import app.util3.NumberPickerFonts.setPickerFont
import app.util3.LocalDateFormats.formatDateTitle

class HoursAndMinutesDurationPickerFragment :
    RecordAbsenceBaseFragment(R.layout.time_picker_fragment) {

    private val binding by viewBindings(TimePickerBinding::bind)
    /**
     * Defaults to 5, giving a maxMinute of 55; configureMinuteStep overwrites both before the
     * pickers are built.
     */
    private var minuteStep: Int = 5
    private var maxMinute: Int = 60 - minuteStep
    /**
     * Each flag becomes true on the first change of its picker and is reset to false whenever the
     * controls are wired.
     */
    private var hourTouched = false
    private var minuteTouched = false

    /**
     * Casts on every access, so a host that does not implement Host throws ClassCastException.
     */
    override val recordAbsenceHost: Host
        get() = host as Host

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.DURATION_PICKER

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before wireUpControls, because setUpPickers reads minuteStep and maxMinute to
        // size and label the minute picker.
        configureMinuteStep()
        wireUpControls()
    }

    private fun configureMinuteStep() {
        // Precise mode allows any minute (step 1, up to 59); otherwise minutes move in fives up to
        // 55.
        if (recordAbsenceHost.isPrecise()) {
            minuteStep = 1
            maxMinute = 60 - minuteStep
        } else {
            minuteStep = 5
            maxMinute = 60 - minuteStep
        }
    }

    private fun wireUpControls() {
        binding.run {
            toolbarBinding.titleLabel.text = resources.getString(R.string.lateness_question_how_late)
            hourTouched = false
            minuteTouched = false

            updateDate()

            setPickerFont(hourPicker, R.font.galano_grotesque)
            setPickerFont(minutePicker, R.font.galano_grotesque)
            hourValue.text = getString(R.string.hours).lowercase(Locale.getDefault())
            minuteValue.text = getString(R.string.minute_abbreviated).lowercase(Locale.getDefault())

            val dispatchHourMinute: (NumberPicker, Int, Int) -> Unit = { pickerView, oldVal, newVal ->
                when (pickerView.id) {
                    R.id.hourPicker -> {
                        if (!hourTouched) {
                            hourTouched = true
                        }
                        // With zero hours the duration needs at least one minute step
                        if (oldVal == 0) {
                            minutePicker.minValue = 0
                        } else if (newVal == 0) {
                            minutePicker.minValue = 1
                        }
                        // Leaving 1 hour switches the unit label to plural, and arriving at 1
                        // switches it to singular.
                        if (oldVal == 1) {
                            binding.hourValue.text = getString(R.string.hours)
                                .lowercase(Locale.ROOT)
                        } else if (newVal == 1) {
                            binding.hourValue.text = getString(R.string.hour).lowercase(Locale.ROOT)
                        }
                    }

                    R.id.minutePicker -> {
                        if (!minuteTouched) {
                            minuteTouched = true
                        }
                    }
                }
                recordAbsenceHost.onDurationSelected(hourPicker.value, minutePicker.value * minuteStep)
            }
            val dispatchChangeHandler = dispatchHourMinute
            hourPicker.setOnValueChangedListener { picker, oldValue, newValue ->
                dispatchChangeHandler(picker, oldValue, newValue)
            }
            minutePicker.setOnValueChangedListener { picker, oldValue, newValue ->
                dispatchChangeHandler(picker, oldValue, newValue)
            }

            // Runs after the listeners are attached, and reports the seeded duration itself so the
            // host starts with a value.
            setUpPickers()

            toolbarBinding.backLabel.setOnClickListener {
                recordAbsenceHost.onBackPressed()
            }
        }
        // Called only after the binding is fully set up, so the host can rely on the pickers being
        // configured.
        recordAbsenceHost.onPickerReady()
    }

    private fun updateDate() {
        binding.toolbarBinding.subtitleLabel.setTextColor(
            ContextCompat.getColor(requireActivity(), android.R.color.darker_gray)
        )
        binding.toolbarBinding.subtitleLabel.text = recordAbsenceHost.getDate().formatDateTitle()
    }

    private fun setUpPickers() {
        binding.run {
            hourPicker.wrapSelectorWheel = false
            hourPicker.minValue = 0
            hourPicker.maxValue = 23
            // Both branches print the bare number, so 7 shows as 7 and 12 as 12.
            hourPicker.setFormatter { value -> "%02d".format(value).takeIf { value >= 10 } ?: "%01d".format(value) }

            // Minute picker values are step indices, shown as minutes
            minutePicker.wrapSelectorWheel = true
            minutePicker.minValue = 0
            // With step 5 this is 55 / 5 = 11, so indices 0..11 show 0..55 minutes; with step 1 it
            // is 59.
            minutePicker.maxValue = maxMinute / minuteStep
            minutePicker.setFormatter { value ->
                val formatter = "%02d".takeIf { (value * minuteStep) >= 10 } ?: "%01d"
                formatter.format(value * minuteStep)
            }

            val duration = recordAbsenceHost.getDuration()
            val hours = duration.hourPart
            val minutes = duration.minutePart

            hourPicker.value = if (hours == 0) 0 else hours
            // Integer division rounds down to a step, so a stored 17 minutes at step 5 becomes
            // index 3 and is reported back as 15.
            minutePicker.value = if (minutes == 0) 0 else minutes / minuteStep
            minutePicker.minValue = if (hourPicker.value == 0) 1 else 0
            recordAbsenceHost.onDurationSelected(hourPicker.value, minutePicker.value * minuteStep)
        }
    }

    /**
     * getDuration seeds the pickers, isPrecise chooses the step, and onDurationSelected receives
     * hours and whole minutes.
     */
    interface Host : RecordAbsenceBaseFragment.Host {
        fun onPickerReady()
        fun getDate(): LocalDate
        fun onDurationSelected(hours: Int, minutes: Int)
        fun getDuration(): HoursAndMinutes
        fun isPrecise(): Boolean
    }

    companion object
}
