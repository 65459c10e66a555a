/*
 * Wraps a radio group of first-half, full-day and second-half buttons and maps them to DayOption
 * values. State is set through dayOption, setUp, selectOption and addOption. Selections are
 * reported either by the dayOptionSelected stream, from checked changes, or by per-option click
 * callbacks registered with addOption. The enabled state is forwarded to every button, and the OFF
 * option disables the whole group.
 */
package common.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.core.view.isVisible
import cyrevel.com.cyrevel.R
import app.databinding.DayOptionBinding2
import features.absence.common.data.findByValue
import features.absence.common.domain.models.DayOption
import io.reactivex.rxjava3.core.Observable

class RadioGroupDayOption @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = DayOptionBinding2.inflate(LayoutInflater.from(context), this, true)
    var dayOption: DayOption = DayOption.NO_VALUE
        set(value) {
            field = value
            // Enabling first means leaving OFF restores the buttons, and the OFF branch then
            // disables them again after this.
            isEnabled = true
            // NO_VALUE changes nothing, so the previously checked button stays checked.
            when (dayOption) {
                DayOption.FIRST_HALF -> binding.firstHalf.isChecked = true
                DayOption.FULL_DAY -> binding.fullDay.isChecked = true
                DayOption.SECOND_HALF -> binding.secondHalf.isChecked = true
                DayOption.OFF -> isEnabled = false
                else -> Unit
            }
        }

    var setUp: Setup = Setup.None
        set(value) {
            field = value
            when (value) {
                Setup.FirstHalfOnly -> binding.secondHalf.isVisible = false
                Setup.SecondHalfOnly -> binding.firstHalf.isVisible = false
                // Only None shows both halves again; the full-day button is never hidden by this
                // setter.
                Setup.None -> {
                    binding.firstHalf.isVisible = true
                    binding.secondHalf.isVisible = true
                }
                else -> Unit
            }
        }

    /**
     * The listener is installed only when someone subscribes, and each subscription replaces the
     * group's single listener, so only the latest subscriber receives events.
     */
    val dayOptionSelected = Observable.create<DayOption> { consumer ->
        binding.dayGroup.setOnCheckedChangeListener { group, checkId ->
            val button = group.findViewById<RadioButton>(checkId)
            val dayOption = when (checkId) {
                R.id.firstHalf -> DayOption.FIRST_HALF
                R.id.secondHalf -> DayOption.SECOND_HALF
                R.id.fullDay -> DayOption.FULL_DAY
                else -> DayOption.NO_VALUE
            }

            // Only a button that is now checked is emitted.
            if (button.isChecked) consumer.onNext(dayOption)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.run {
            firstHalf.isEnabled = enabled
            secondHalf.isEnabled = enabled
            fullDay.isEnabled = enabled
        }
    }

    /**
     * Options are only ever added to this set, never removed, so the shown buttons grow with each
     * addOption call.
     */
    private val addedOptions = mutableSetOf<DayOption>()

    /**
     * The getter builds a fresh map from the binding on every access.
     */
    private val optionButtons: Map<DayOption, RadioButton>
        get() = mapOf(
            DayOption.FIRST_HALF to binding.firstHalf,
            DayOption.FULL_DAY to binding.fullDay,
            DayOption.SECOND_HALF to binding.secondHalf
        )

    /**
     * Shows the day as a day off, which disables the group.
     */
    fun markDayOff() {
        dayOption = DayOption.OFF
    }

    fun setDisabled(disabled: Boolean) {
        isEnabled = !disabled
    }

    fun setOptionSize(width: Int, height: Int) {
        optionButtons.values.forEach { button ->
            button.layoutParams = button.layoutParams.also {
                it.width = width
                it.height = height
            }
        }
    }

    /**
     * Checks the button of the option with this api value without re-enabling the group; an
     * unknown value checks nothing.
     */
    fun selectOption(value: Int) {
        optionButtons[findByValue(value)]?.isChecked = true
    }

    /**
     * Only added options are shown. A tap reports the group, the option's api value and whether
     * its button is now checked.
     */
    fun addOption(option: DayOption, onSelected: (RadioGroupDayOption, Int?, Boolean) -> Unit) {
        addedOptions += option
        // The first call hides the other two buttons; for example, adding FULL_DAY and then
        // FIRST_HALF leaves only those two shown.
        optionButtons.forEach { (dayOption, button) -> button.isVisible = dayOption in addedOptions }
        // Calling again for the same option replaces its earlier click listener.
        optionButtons[option]?.setOnClickListener { onSelected(this, option.apiValue, (it as RadioButton).isChecked) }
    }

    enum class Setup {
        FirstHalfOnly, SecondHalfOnly, None
    }
}
