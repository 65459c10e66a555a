/*
 * A layout for picking a duration in hours and minutes with two number pickers, with a title, a
 * date range and an optional leave-year label above them. The hour and minute fields are
 * observable, so every assignment, from a picker or from initWithDuration or setDuration, reports
 * the combined duration to durationListener when one is set. Callers must call setUpBinding before
 * any other method, because every method reads the lateinit binding and throws if it is unset.
 * initWithDuration and setDuration store the values first and then rebuild both pickers so they
 * show them.
 */
package features.absence.common.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import cyrevel.com.cyrevel.R
import app.databinding.HolidayEntitlementDeductionBinding
import features.absence.common.domain.models.Duration
import features.absence.common.domain.models.HoursAndMinutes
import features.absence.planned.domain.models.HolidayPeriod
import kotlin.properties.Delegates
import kotlin.reflect.KProperty
import app.util3.LocalDateFormats
import app.util3.NumberPickerFonts

@StabilityInferred(parameters = 0)
class HolidayEntitlementDeductionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface OnDurationChangedListener {
        fun onDurationChanged(duration: HoursAndMinutes)
    }

    private var durationListener: OnDurationChangedListener? = null
    lateinit var binding: HolidayEntitlementDeductionBinding

    /**
     * Delegates.observable runs this after the new value is stored, so the reported duration
     * already includes the change. It also runs when the same value is assigned again.
     */
    private val onTimeChanged: (KProperty<*>, Int, Int) -> Unit = { _, _, _ ->
        durationListener?.onDurationChanged(duration)
    }

    private var hours by Delegates.observable(0, onTimeChanged)
    private var minutes by Delegates.observable(0, onTimeChanged)
    /**
     * Minutes per picker step. It must be between 1 and 60: zero divides by zero in the minutes
     * picker. Change it before the pickers are set up, because they read it only then.
     */
    var increments = 15

    val duration: HoursAndMinutes
        get() = HoursAndMinutes.of(hours, minutes)

    /**
     * Hours can be picked from 0 to 350, and the picker writes straight into the observable hours
     * field.
     */
    private fun setupAndConfigHoursPicker() {
        val hPicker = binding.hoursPicker
        hPicker.minValue = 0
        hPicker.maxValue = 350
        hPicker.value = hours

        NumberPickerFonts.setPickerFont(hPicker, R.font.galano_grotesque)

        hPicker.setOnValueChangedListener { _, oldVal, newVal ->
            hours = newVal
        }
    }

    private fun setupAndConfigMinutesPicker() {
        val mPicker = binding.minutesPicker
        mPicker.minValue = 0
        // The picker shows step indexes, not minutes. With 15 the indexes run from 0 to 60/15 - 1
        // = 3, and a stored 30 minutes shows as index 2. A stored 40 truncates to index 2 on
        // screen, but the field keeps 40 until the picker changes.
        mPicker.maxValue = (60 / increments) - 1
        mPicker.value = minutes / increments


        NumberPickerFonts.setPickerFont(mPicker, R.font.galano_grotesque)

        // Shows index × increments padded to two digits, so index 3 reads "45".
        mPicker.setFormatter { value ->
            String.format("%02d", (value) * increments)
        }

        mPicker.setOnValueChangedListener { _, oldVal, newVal ->
            minutes = newVal * increments
        }
    }

    private fun showEntitlementInfo(show: Boolean) {
        if (!show) {
            binding.basedOnAverageDayLabel.visibility = View.GONE
        } else {
            binding.basedOnAverageDayLabel.visibility = View.VISIBLE
        }
    }

    fun initWithDuration(duration: Duration) {
        // Only an hours-and-minutes duration fills the pickers
        duration.fold<Unit>({
            // Days are not prepopulated
        }, {
            hours = it.hourPart
            minutes = it.minutePart
        })
        // The average-day label is always hidden here. Days-based durations also keep the previous
        // hours and minutes, which start at 0.
        showEntitlementInfo(false)
        setupAndConfigHoursPicker()
        setupAndConfigMinutesPicker()
    }

    fun setDuration(duration: HoursAndMinutes) {
        hours = duration.hourPart
        minutes = duration.minutePart
        // The average-day label shows only when the duration is non-zero.
        showEntitlementInfo(!duration.isZero)

        setupAndConfigHoursPicker()
        setupAndConfigMinutesPicker()
    }

    @SuppressLint("SetTextI18n")
    fun updatePeriodText(period: HolidayPeriod, entitlementYear: Int? = null) {
        val dateText = period.startDate?.let { LocalDateFormats.formatDateRangeText(it, period.endDate) } ?: ""
        binding.datesTextView.text = dateText

        if (entitlementYear != null) {
            binding.yearXofYTextView.text =
                resources.getString(R.string.Year_x_of_y, entitlementYear, 2)
        } else {
            binding.yearXofYTextView.visibility = View.GONE
        }
    }

    fun setOnBackClickListener(listener: OnClickListener) {
        binding.backButton.setOnClickListener(listener)
    }

    fun setUpBinding(newBinding: HolidayEntitlementDeductionBinding) {
        binding = newBinding
    }

    /**
     * An unlimited entitlement also hides the year label.
     */
    fun setupHeader(isUnlimited: Boolean) {
        binding.titleTextView.text = if (isUnlimited) {
            binding.yearXofYTextView.visibility = View.GONE
            context?.getString(R.string.Absence_duration)
        } else {
            context?.getString(R.string.Deduct_from_leave_year)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setupSubHeader(period: HolidayPeriod) {
        updatePeriodText(period)
    }


}
