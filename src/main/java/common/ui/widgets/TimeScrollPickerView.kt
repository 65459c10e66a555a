/*
 * Keeps the hour and minute pickers within fixed 0–23 and 0–59 ranges with two-digit labels, so
 * selectedLocalTime can always build a valid LocalTime from them. Both pickers start at the
 * current time, or at 16:30 in the layout editor. Every value change reads the pair back to notify
 * listeners.
 */
package common.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import cyrevel.com.cyrevel.R
import app.databinding.TimeScrollPickerBinding
import io.reactivex.rxjava3.subjects.PublishSubject
import java.time.LocalTime

/**
 * A time picker consisting of separate hour and minute pickers. Changes are reported through
 * onSelectedLocalTimeValueChanged and by the timeSelected subject.
 * The selectedLocalTime property gets and sets the time shown on the pickers.
 */
class TimeScrollPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = TimeScrollPickerBinding.inflate(LayoutInflater.from(context), this, true)

    var onSelectedLocalTimeValueChanged: (LocalTime) -> Unit = { }

    /**
     * Emits only to current subscribers; a new subscriber does not receive earlier times.
     */
    val timeSelected: PublishSubject<LocalTime> = PublishSubject.create()

    var selectedLocalTime: LocalTime
        get() = LocalTime.of(binding.hourPicker.value, binding.minutePicker.value)
        set(value) {
            binding.hourPicker.value = value.hour
            binding.minutePicker.value = value.minute
        }

    init {
        val typeface = ResourcesCompat.getFont(context, R.font.galano_grotesque)

        with(binding.hourPicker) {
            setTypeface(typeface)
            minValue = 0
            maxValue = 23
            value = when (this@TimeScrollPickerView.isInEditMode) {
                true -> 16
                else -> LocalTime.now().hour
            }
            // Stops scrolling at 0 and 23 instead of wrapping around.
            wrapSelectorWheel = false

            // Pads to two digits, so 5 shows as 05.
            setFormatter { formatTwoDigits(it) }
        }

        with(binding.minutePicker) {
            setTypeface(typeface)
            minValue = 0
            maxValue = 59
            value = when (this@TimeScrollPickerView.isInEditMode) {
                true -> 30
                else -> LocalTime.now().minute
            }
            wrapSelectorWheel = false

            setFormatter { formatTwoDigits(it) }
        }

        // Each change reads both pickers, so moving the hour from 9 to 10 while the minutes show
        // 45 reports 10:45 to the callback and the subject.
        binding.hourPicker.setOnValueChangedListener { _, _, _ ->
            onSelectedLocalTimeValueChanged(selectedLocalTime)
            timeSelected.onNext(selectedLocalTime)
        }
        binding.minutePicker.setOnValueChangedListener { _, _, _ ->
            onSelectedLocalTimeValueChanged(selectedLocalTime)
            timeSelected.onNext(selectedLocalTime)
        }
        LocalTime.now()
    }

    private fun formatTwoDigits(value: Int) = "%02d".format(value)


}
