/*
 * Lets the user pick a DayOption through a button that opens a radio tooltip. type decides which
 * options the tooltip offers, and switching type resets selected to the first offered option when
 * the current one is not among them. Every assignment to selected, whether it comes from the
 * tooltip, the type setter or outside code, runs callback and relabels the button. Each button
 * click marks the button selected until the tooltip is dismissed, then runs onOptionsOpened.
 */
package features.absence.journey.form.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cyrevel.com.cyrevel.R
import app.databinding.DayOptionPickerBinding
import features.absence.common.domain.modelsV2.DayOption

class DayOptionPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passed to the tooltip as its gravity each time the menu opens.
     */
    var gravity = 0
    var callback: (DayOption) -> Unit = { }
    var type = Type.FullOptions
        get() = field
        set(type) {
            field = type
            val options = optionsFor(type)
            if (options != null) {
                // Report the first offered option when the current selection isn't offered for this type
                val hasSelection = options.any { it.first == selected }
                if (!hasSelection) {
                    // Selects the first option, which reports it and relabels the button.
                    selected = options.first().first
                }
            }
        }

    /**
     * The setter runs callback even when the value is unchanged, so listeners can receive repeats.
     */
    var selected = DayOption.NO_VALUE
        get() = field
        set(value) {
            field = value
            callback(selected)
            binding.pickerButton.setText(labelFor(selected))
        }

    var onOptionsOpened: () -> Unit = { }

    private val binding = DayOptionPickerBinding.inflate(LayoutInflater.from(context), this, true).apply {
        pickerButton.setOnClickListener { showOptionsMenu(this, this@DayOptionPicker, context, it) }
    }

    /**
     * Runs after binding is created, so the selected setter can relabel the button. callback is
     * still the empty default at this point, so this first FULL_DAY is not reported to anyone.
     */
    init {
        selected = DayOption.FULL_DAY
    }

    /**
     * Changes only the button. When not editable, it shows the not-applicable text, but a later
     * assignment to selected puts the option label back.
     */
    fun setEditable(editable: Boolean) {
        binding.pickerButton.setEnabled(editable)
        binding.pickerButton.setText(
            if (editable) labelFor(selected) else context.getString(R.string.short_not_applicable)
        )
    }

    /**
     * Also enables or disables the inner button, which setEnabled on the container alone does not
     * reach.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.pickerButton.setEnabled(enabled)
    }

    private fun labelFor(selected: DayOption): String {
        // The when must cover every DayOption, so a new value needs a label here.
        return when (selected) {
            DayOption.FULL_DAY -> context.getString(R.string.Full_day)
            DayOption.FIRST_HALF -> context.getString(R.string.first_half)
            DayOption.SECOND_HALF -> context.getString(R.string.second_half)
            DayOption.OFF -> context.getString(R.string.Day_off)
            DayOption.NO_VALUE -> context.getString(R.string.no_value)
        }
    }

    /**
     * Each triple is (option, its label, whether it is the current selection). NoOptions gives
     * null, so no menu opens and the type setter leaves selected unchanged.
     */
    private fun optionsFor(type: Type): List<Triple<DayOption, String, Boolean>>? {
        return when (type) {
            Type.FullOptions -> fullOptions.map { day -> Triple(day, labelFor(day), this.selected == day) }
            Type.StartOptions -> startOptions.map { day -> Triple(day, labelFor(day), this.selected == day) }
            Type.EndOptions -> endOptions.map { day -> Triple(day, labelFor(day), this.selected == day) }
            Type.NoOptions -> null
        }
    }

    enum class Type {
        FullOptions, StartOptions, EndOptions, NoOptions
    }

    companion object {
        private val fullOptions = listOf(DayOption.FULL_DAY, DayOption.FIRST_HALF, DayOption.SECOND_HALF)
        /**
         * Start choices leave out FIRST_HALF, and end choices leave out SECOND_HALF.
         */
        private val startOptions = listOf(DayOption.FULL_DAY, DayOption.SECOND_HALF)
        private val endOptions = listOf(DayOption.FULL_DAY, DayOption.FIRST_HALF)

        private fun showOptionsMenu(
            binding: DayOptionPickerBinding,
            picker: DayOptionPicker,
            context: Context,
            view: View
        ) {
            // Stays set until the tooltip's dismiss listener clears it.
            binding.pickerButton.setSelected(true)

            picker.optionsFor(picker.type)?.let { options ->
                VerticalRadioTooltip(
                    context = context,
                    anchorView = binding.pickerButton,
                    gravity = picker.gravity,
                    items = options,
                    onItemSelected = { option -> picker.selected = option }
                ).apply {
                    setOnDismissListener { resetSelectedState(binding) }
                }.show()
            }

            // Runs on every click, after the tooltip is shown when type offers options.
            picker.onOptionsOpened.invoke()
        }

        private fun resetSelectedState(binding: DayOptionPickerBinding) {
            binding.pickerButton.setSelected(false)
        }
    }
}
