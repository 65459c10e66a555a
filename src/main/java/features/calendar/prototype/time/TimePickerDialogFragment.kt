/*
 * A dialog for choosing a start and an end time. secondPicker and periodPicker set the start, and
 * hourPicker and minutePicker set the end. The minute wheels hold indexes 0 to 11, shown as
 * multiples of five. Each wheel change rebuilds one half of selectedRange from its hour and minute
 * wheels. Confirm passes the range to callback and closes the dialog, and cancel closes it without
 * calling back.
 */
package features.calendar.prototype.time

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment

import cyrevel.com.cyrevel.R

import com.shawnlin.numberpicker.NumberPicker

import app.databinding.TimePickerDialogBinding

import java.time.LocalTime

class TimePickerDialogFragment : DialogFragment(), NumberPicker.OnValueChangeListener {

    private var _binding: TimePickerDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding
        get() = _binding!!

    private var callback: (Pair<LocalTime, LocalTime>) -> Unit = {}
    /**
     * Starts as the whole day, from 00:00 to LocalTime.MAX; the pickers show it and it is returned
     * on confirm.
     */
    private var selectedRange: Pair<LocalTime, LocalTime> = Pair(LocalTime.MIN, LocalTime.MAX)
    private var startLimits: Pair<LocalTime, LocalTime> = Pair(LocalTime.MIN, LocalTime.MAX)
    private var endLimits: Pair<LocalTime, LocalTime> = Pair(LocalTime.MIN, LocalTime.MAX)
    private var startEnabled: Boolean = true
    private var endEnabled: Boolean = true

    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        when {
            picker == binding.secondPicker || picker == binding.periodPicker -> {
                val hour = binding.secondPicker.value
                // A wheel index becomes minutes through its formatted text, so index 6 gives "30"
                // and then 30.
                val minutes = formatMinute(binding.periodPicker.value).toInt()
                val time = LocalTime.of(hour, minutes)

                // Only the start is replaced; the end chosen so far is kept.
                selectedRange = Pair(time, selectedRange.second)
            }
            picker == binding.hourPicker || picker == binding.minutePicker -> {
                val hour = binding.hourPicker.value
                val minutes = formatMinute(binding.minutePicker.value).toInt()
                val time = LocalTime.of(hour, minutes)

                selectedRange = Pair(selectedRange.first, time)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = TimePickerDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bindingColor = ResourcesCompat.getColor(resources, R.color.date_time_text_selector, null)

        binding.secondPicker.apply {
            minValue = startLimits.first.hour
            maxValue = startLimits.second.hour
            // With wrapping off, a wheel stops at its bounds instead of rolling from the last
            // value back to the first.
            wrapSelectorWheel = false
            setOnValueChangedListener(this@TimePickerDialogFragment)
            value = selectedRange.first.hour
            setSelectedTextColor(bindingColor)
            setDividerColor(bindingColor)
            // A disabled wheel keeps the value it was given, so that half of selectedRange is
            // returned as it was.
            isEnabled = startEnabled
        }

        binding.periodPicker.apply {
            minValue = startLimits.first.minute
            // Index 11 shows 55, the last five-minute step before the next hour.
            maxValue = 11
            wrapSelectorWheel = false
            setFormatter { minute -> formatMinute(minute) }
            setOnValueChangedListener(this@TimePickerDialogFragment)
            value = selectedRange.first.minute
            setSelectedTextColor(bindingColor)
            setDividerColor(bindingColor)
            isEnabled = startEnabled
        }

        binding.hourPicker.apply {
            minValue = endLimits.first.hour
            maxValue = endLimits.second.hour
            wrapSelectorWheel = false
            setOnValueChangedListener(this@TimePickerDialogFragment)
            value = selectedRange.second.hour
            setSelectedTextColor(bindingColor)
            setDividerColor(bindingColor)
            isEnabled = endEnabled
        }

        binding.minutePicker.apply {
            minValue = endLimits.first.minute
            maxValue = 11
            wrapSelectorWheel = false
            setFormatter { minute -> formatMinute(minute) }
            setOnValueChangedListener(this@TimePickerDialogFragment)
            value = selectedRange.second.minute
            setSelectedTextColor(bindingColor)
            setDividerColor(bindingColor)
            isEnabled = endEnabled
        }

        binding.confirmButton.also {
            it.setOnClickListener { _ ->
                callback.invoke(selectedRange)
                dismiss()
            }
        }

        binding.cancelButton.also {
            it.setOnClickListener { _ ->
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding on to views that have been
        // destroyed.
        _binding = null
    }

    // Minute pickers step in five-minute increments.
    private fun formatMinute(minute: Int): String = String.format("%02d", minute * 5)

    companion object
}
