/*
 * Drives an hours picker and a minutes picker over a binding supplied from outside, and keeps the
 * chosen time in the hours and minutes properties. A bind call must come first. It stores the
 * binding, shows or hides the average-day label, copies the given duration into the properties and
 * then sets up the pickers from them. Picker changes write back through the value-changed
 * listeners, and getDuration builds a HoursAndMinutes from the properties.
 */
package features.absence.planned.ui.record

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.databinding.DurationSelectionBinding
import app.util3.LocalDateFormats.formatDateRangeText
import com.shawnlin.numberpicker.NumberPicker
import features.absence.common.domain.models.HoursAndMinutes
import features.absence.planned.domain.models.HolidayPeriod
import kotlin.properties.Delegates
import kotlin.reflect.KProperty

@StabilityInferred(parameters = 0)
class DurationHoursAndMinutesSelectionView : ConstraintLayout {

    /**
     * Observer for both time properties. It ignores every change, so an assignment only stores the
     * value.
     */
    private val onTimeChanged: (property: KProperty<*>, oldTime: Int, newTime: Int) -> Unit = { _, _, _ ->
    }
    private var hours by Delegates.observable(0, onTimeChanged)
    private var minutes by Delegates.observable(0, onTimeChanged)
    /**
     * Minute step size. The minutes picker has 60 / increments positions: 15 gives indexes 0 to 3,
     * shown as 00, 15, 30 and 45.
     */
    var increments = 15

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    /**
     * Set only by the bind methods. Calling setOnBackClickListener or setupSubHeader before a bind
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DurationSelectionBinding

    private fun onHoursChanged(picker: NumberPicker, oldValue: Int, newValue: Int) {
        hours = newValue
    }

    private fun onMinutesChanged(picker: NumberPicker, oldValue: Int, newValue: Int) {
        minutes = newValue * increments
    }

    private fun setupPickers(extendedHours: Boolean) {
        // Extended mode allows up to 350 hours; otherwise the range is a single day's 0 to 23.
        val maxHoursValue = if (extendedHours) 350 else 23
        binding.hoursPicker.apply {
            minValue = 0
            maxValue = maxHoursValue
            value = hours
            setOnValueChangedListener(::onHoursChanged)
        }

        binding.minutesPicker.apply {
            minValue = 0
            maxValue = (60 / increments) - 1
            // Integer division snaps down to the step below: 40 minutes with increments 15 selects
            // index 2, which is shown as 30.
            value = minutes / increments
            setFormatter { "%02d".format(it * increments) }
            setOnValueChangedListener(::onMinutesChanged)
        }
    }

    fun bindHidingHeader(minutes: HoursAndMinutes, extendedHours: Boolean, selection: DurationSelectionBinding) {
        this.binding = selection
        selection.basedOnAverageDayLabel.isVisible  = false
        this.hours = minutes.hourPart
        this.minutes = minutes.minutePart
        setupPickers(extendedHours)
    }

    fun bindShowingHeader(minutes: HoursAndMinutes, extendedHours: Boolean, selection: DurationSelectionBinding) {
        this.binding = selection
        selection.basedOnAverageDayLabel.isVisible  = true
        this.hours = minutes.hourPart
        this.minutes = minutes.minutePart
        setupPickers(extendedHours)
    }
    fun getDuration(): HoursAndMinutes {
        return HoursAndMinutes.of(hours, minutes)
    }

    fun setOnBackClickListener(listener: View.OnClickListener) {
        binding.titleBar.backLabel.setOnClickListener(listener)
    }

    fun setupSubHeader(period: HolidayPeriod) {
        binding.titleBar.subtitleLabel.text = period.startDate?.let { formatDateRangeText(it, period.endDate) }.orEmpty()
    }

    companion object

}
