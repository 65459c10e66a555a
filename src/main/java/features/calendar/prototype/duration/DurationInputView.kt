/*
 * Collects one or two durations, either as day amounts with an optional decimal or as hours and
 * minutes, in read-only text fields. Each field reports focus to this view, which remembers the
 * focused field so text assigned to inputOnFocused is appended there, and adds a watcher to the
 * fields with ids days and days2 that reports whether their text holds a period. setDuration
 * stores a pair and fills the fields. getDuration later reads the fields back in the form of the
 * stored first value, and setDualDuration decides whether the second one is read.
 */
package features.calendar.prototype.duration

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout

import cyrevel.com.cyrevel.R

import common.ui.TextChangedWatcher

import app.databinding.DurationInputBinding2

import features.absence.common.domain.modelsV2.Duration

import app.util3.maxDurationPair
import app.util3.minDurationPair

class DurationInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener {

    /**
     * The setter does not run for the initial value, so visibility at first comes from the layout;
     * afterwards Hours shows unitSwitcher and Days shows durationSwitcher.
     */
    var type: Type = Type.Hours
        set(value) {
            field = value
            when (value) {
                Type.Hours -> {
                    binding.unitSwitcher.visibility = View.VISIBLE
                    binding.durationSwitcher.visibility = View.GONE
                }
                Type.Days -> {
                    binding.unitSwitcher.visibility = View.GONE
                    binding.durationSwitcher.visibility = View.VISIBLE
                }
            }
        }

    /**
     * Called with true while the focused days field contains a period, and with false otherwise.
     */
    var onDaysEndWithPeriod: (Boolean) -> Unit = {}

    /**
     * The type of the first element picks the branch in getDuration, so it decides how the fields
     * are read back.
     */
    private var currentDuration: Pair<Duration?, Duration?> = maxDurationPair
    private var focusedEditText: EditText? = null
    private var dualDuration = false

    /**
     * Each assignment appends, so assigning "3" twice appends "33"; nothing is written until some
     * field has gained focus.
     */
    var inputOnFocused: String = ""
        set(value) {
            field = value
            focusedEditText?.text?.append(value)
        }

    /**
     * Property initialisers run in order before the init block, so binding and periodWatcher
     * already exist when the fields are set up below.
     */
    private val binding = DurationInputBinding2.inflate(LayoutInflater.from(context), this, true)

    private val periodWatcher = DaysPeriodWatcher { onDaysEndWithPeriod(it) }

    init {
        binding.daysInput.apply {
            // TYPE_NULL keeps the soft keyboard away; text only arrives through inputOnFocused or
            // setDuration.
            inputType = InputType.TYPE_NULL
            addTextChangedListener(LeadingZeroWatcher(this))
            onFocusChangeListener = this@DurationInputView
        }
        binding.monthsInput.apply {
            inputType = InputType.TYPE_NULL
            addTextChangedListener(LeadingZeroWatcher(this))
            onFocusChangeListener = this@DurationInputView
        }
        binding.weeksInput.apply {
            inputType = InputType.TYPE_NULL
            addTextChangedListener(LeadingZeroWatcher(this))
            onFocusChangeListener = this@DurationInputView
        }
        binding.yearsInput.apply {
            inputType = InputType.TYPE_NULL
            addTextChangedListener(LeadingZeroWatcher(this))
            onFocusChangeListener = this@DurationInputView
        }
        binding.hoursInput.apply {
            inputType = InputType.TYPE_NULL
            // The filter tests the old text followed by the new input, so appending "5" to "12."
            // passes as "12.5", while appending "3" to "12" fails as "123".
            filters = arrayOf<InputFilter>(DecimalInputFilter())
            onFocusChangeListener = this@DurationInputView
        }
        binding.minutesInput.apply {
            inputType = InputType.TYPE_NULL
            filters = arrayOf<InputFilter>(DecimalInputFilter())
            onFocusChangeListener = this@DurationInputView
        }
    }

    private fun Int.toEditable(): Editable = SpannableStringBuilder(toString())

    /**
     * The text is parsed as a float number of days, so "2.5" becomes 2.5 days; empty or
     * non-numeric text throws NumberFormatException.
     */
    private val durationDays1: Duration
        get() = Duration.ofDays(binding.hoursInput.text.toString().toFloat())

    private val durationDays2: Duration
        get() = Duration.ofDays(binding.minutesInput.text.toString().toFloat())

    /**
     * daysInput gives the hours and monthsInput the minutes, so "08" and "30" become 8 hours 30
     * minutes.
     */
    private val durationHours1: Duration
        get() = Duration.ofHoursAndMinutes(
            binding.daysInput.text.toString().toInt(),
            binding.monthsInput.text.toString().toInt()
        )

    private val durationHours2: Duration
        get() = Duration.ofHoursAndMinutes(
            binding.weeksInput.text.toString().toInt(),
            binding.yearsInput.text.toString().toInt()
        )

    fun getDuration(): Pair<Duration?, Duration?> =
        when (currentDuration.first) {
            is Duration.Days ->
                if (dualDuration)
                    Pair(durationDays1, durationDays2)
                else
                    Pair(durationDays1, null)
            is Duration.HoursAndMinutes ->
                if (dualDuration)
                    Pair(durationHours1, durationHours2)
                else
                    Pair(durationHours1, null)
            else -> when (type) {
                Type.Hours -> maxDurationPair
                Type.Days -> minDurationPair
            }
        }

    fun setDualDuration(dualDuration: Boolean) {
        this.dualDuration = dualDuration
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // The watcher is taken off the previous field before anything else, so at most one field
        // carries it.
        focusedEditText?.removeTextChangedListener(periodWatcher)
        v?.let {
            // Checking isFocused instead of hasFocus means a field losing focus only loses the
            // watcher and stays the target for inputOnFocused.
            if (v.isFocused) {
                focusedEditText = v as EditText
                when (v.id) {
                    R.id.days,
                    R.id.days2 -> focusedEditText?.addTextChangedListener(periodWatcher)
                }
            }
        }
    }

    private class DaysPeriodWatcher(
        private val startCallback: (Boolean) -> Unit
    ) : TextChangedWatcher() {
        override fun afterTextChanged(editable: Editable) {
            startCallback(editable != null && editable.contains("."))
        }
    }

    fun setDuration(value: Pair<Duration?, Duration?>) {
        this.currentDuration = value
        val first = value.first
        when (first) {
            is Duration.Days -> {
                binding.hoursInput.setText(first.asString)
                (value.second as? Duration.Days)?.let {
                    binding.minutesInput.setText(it.asString)
                }
            }
            is Duration.HoursAndMinutes -> {
                // toEditable gives "5" for 5, and LeadingZeroWatcher then pads it to "05".
                binding.daysInput.text = first.hours.toEditable()
                binding.monthsInput.text = first.minutes.toEditable()
                (value.second as? Duration.HoursAndMinutes)?.let {
                    binding.weeksInput.text = it.hours.toEditable()
                    binding.yearsInput.text = it.minutes.toEditable()
                }
            }
            // The fields stay as they were, but currentDuration is still replaced, so getDuration
            // falls back to the preset pair for the type.
            null -> {}
        }
    }

    enum class Type {
        Hours,
        Days
    }
}
