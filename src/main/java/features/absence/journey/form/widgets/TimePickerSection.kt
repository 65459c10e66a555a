/*
 * Combines two TimePicker views into a time range and publishes every change of that pair through
 * a BehaviorSubject, with the first element held by endTimePicker and the second by
 * startTimePicker. Callers set the allowed bounds through minMaxStartTime and minMaxEndTime. They
 * push a proposed range through setTimeRange, which clamps out-of-bounds times and snaps the rest
 * to the minute step, and read the result from timeRange or getRangeSubject. A tap is only
 * forwarded to onStartSelected or onEndSelected, and nothing here moves a picker on a tap.
 */
package features.absence.journey.form.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.TimePickerSectionBinding
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.LocalTime
import app.util3.IntMath.roundDownToMultiple

class TimePickerSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = TimePickerSectionBinding.inflate(LayoutInflater.from(context), this, true)

    var minMaxStartTime: Pair<LocalTime, LocalTime> = defaultRange
        set(value) {
            field = value
            binding.endTimePicker.apply {
                // An out-of-bounds first time resets to the lower bound, so 07:00 with bounds
                // 08:00..18:00 becomes 08:00. The pair is then emitted again even if nothing
                // moved.
                if (localTime !in value.first..value.second) {
                    localTime = value.first
                }
            }
            rangeSubject.onNext(Pair(binding.endTimePicker.localTime, binding.startTimePicker.localTime))
        }
    var minMaxEndTime: Pair<LocalTime, LocalTime> = defaultRange
        set(value) {
            field = value
            binding.startTimePicker.apply {
                if (localTime !in value.first..value.second) {
                    // The second time resets to the upper bound instead, so 20:00 with bounds
                    // 08:00..18:00 becomes 18:00.
                    localTime = value.second
                }
            }
            rangeSubject.onNext(Pair(binding.endTimePicker.localTime, binding.startTimePicker.localTime))
        }

    var minuteStep = 5

    var onStartSelected: (time: LocalTime) -> Unit = {}
    var onEndSelected: (time: LocalTime) -> Unit = {}

    /**
     * Declared before init so that init can read timeRange, which at that point yields
     * defaultRange. The first picker therefore starts at LocalTime.MIN and the second at
     * LocalTime.MAX, shown as 00 00 and 23 59.
     */
    private val rangeSubject = BehaviorSubject.createDefault(defaultRange)

    init {
        binding.endTimePicker.localTime = timeRange.first
        binding.endTimePicker.onClicked = {
            onStartSelected(it)
        }
        binding.startTimePicker.localTime = timeRange.second
        binding.startTimePicker.onClicked = {
            onEndSelected(it)
        }
    }

    // Only a five-minute step is snapped; any other step keeps the time as given.
    private fun snapToStep(time: LocalTime, step: Int): LocalTime {
        return when (step) {
            // coerceIn keeps the minute within 0..55 so that withMinute gets a valid value, and
            // seconds and nanos are carried over unchanged.
            5 -> time.withMinute(
                (roundDownToMultiple(time.minute, step)).coerceIn(
                    0,
                    55
                )
            )
            else -> time
        }
    }

    fun getRangeSubject(): Observable<Pair<LocalTime, LocalTime>> = rangeSubject

    /**
     * Non-null from construction because the subject is created with a default.
     */
    val timeRange: Pair<LocalTime, LocalTime>
        get() = rangeSubject.value!!

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.endTimePicker.isEnabled = enabled
        binding.startTimePicker.isEnabled = enabled
    }

    fun setEndEnabled(value: Boolean) {
        binding.startTimePicker.isEnabled = value
        binding.startLabel.isEnabled = value
    }

    fun setStartEnabled(value: Boolean) {
        binding.endTimePicker.isEnabled = value
        binding.endLabel.isEnabled = value
    }

    fun setTimeRange(value: Pair<LocalTime, LocalTime>) {
        // Both bounds are inclusive, and only times inside them are snapped.
        binding.endTimePicker.localTime = if (value.first <= minMaxStartTime.second && value.first >= minMaxStartTime.first) {
            snapToStep(value.first, minuteStep)
        } else {
            minMaxStartTime.first
        }
        binding.startTimePicker.localTime = if (value.second <= minMaxEndTime.second && value.second >= minMaxEndTime.first) {
            snapToStep(value.second, minuteStep)
        } else {
            minMaxEndTime.second
        }
        rangeSubject.onNext(Pair(binding.endTimePicker.localTime, binding.startTimePicker.localTime))
    }

    companion object {
        private val defaultRange = Pair<LocalTime, LocalTime>(LocalTime.MIN, LocalTime.MAX)
    }
}
