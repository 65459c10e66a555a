/*
 * Combines two DayOptionPickers into one pair of DayOptions, published through a BehaviorSubject
 * that starts at (FULL_DAY, FULL_DAY). The first element comes from the endPicker view and the
 * second from the startPicker view. Each picker's callback emits a new pair built from its own
 * option and the other picker's current selection. setOneDay switches between a single
 * full-options picker and a two-picker pair, and each enable method toggles one picker together
 * with its label.
 */
package features.absence.journey.form.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cyrevel.com.cyrevel.R
import common.ui.fadeOut
import common.ui.fadeTo
import app.databinding.DateOptionsPickerSectionBinding
import features.absence.common.domain.modelsV2.DayOption
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.Observable

class DayOptionPickerSection @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val optionsRangeSubject = BehaviorSubject.createDefault(Pair(DayOption.FULL_DAY, DayOption.FULL_DAY))
    private val binding = DateOptionsPickerSectionBinding.inflate(LayoutInflater.from(context), this, true)

    var onStartSelected: () -> Unit = { }
    var onEndSelected: () -> Unit = { }

    val optionsRangeChanges: Observable<Pair<DayOption, DayOption>>
        get() = optionsRangeSubject

    /**
     * The getter never sees null, because the subject has a default and is never completed.
     * Setting a value assigns both pickers in turn and so emits twice: starting from (FULL_DAY,
     * FULL_DAY), setting (SECOND_HALF, FIRST_HALF) emits (SECOND_HALF, FULL_DAY) and then
     * (SECOND_HALF, FIRST_HALF).
     */
    var optionsRange: Pair<DayOption, DayOption>
        get() = optionsRangeSubject.value!!
        set(value) {
            binding.endPicker.selected = value.first
            binding.startPicker.selected = value.second
        }

    init {
        binding.endPicker.apply {
            // type is set before callback is assigned, so any reset it makes is not emitted.
            type = DayOptionPicker.Type.StartOptions
            gravity = Gravity.START
            callback = { option ->
                optionsRangeSubject.onNext(
                    Pair<DayOption, DayOption>(
                        option,
                        binding.startPicker.selected
                    )
                )
            }
            // Opening this picker's menu reports through onStartSelected, even though this picker
            // supplies the first element of the pair.
            onOptionsOpened = { onStartSelected.invoke() }
        }

        binding.startPicker.apply {
            type = DayOptionPicker.Type.EndOptions
            gravity = Gravity.START
            callback = { option ->
                optionsRangeSubject.onNext(
                    Pair<DayOption, DayOption>(
                        binding.endPicker.selected,
                        option
                    )
                )
            }
            onOptionsOpened = { onEndSelected.invoke() }
        }
    }

    /**
     * Toggles the picker that supplies the second element of the pair, together with its label.
     */
    fun setEndEnabled(enabled: Boolean) {
        binding.startPicker.setEnabled(enabled)
        binding.startLabel.setEnabled(enabled)
    }

    /**
     * In one-day mode, the second picker offers nothing and keeps its last option, which stays in
     * the emitted pair. Leaving one-day mode applies StartOptions again, so a FIRST_HALF first
     * element is reset to FULL_DAY and emitted.
     */
    fun setOneDay(oneDay: Boolean) {
        if (oneDay) {
            binding.endLabel.setText(R.string.Single_Day_Options)
            binding.endPicker.type = DayOptionPicker.Type.FullOptions
            binding.startPicker.type = DayOptionPicker.Type.NoOptions
            binding.startLabel.fadeOut()
            binding.startPicker.fadeOut()
        } else {
            binding.endLabel.setText(R.string.Start)
            binding.endPicker.type = DayOptionPicker.Type.StartOptions
            binding.startPicker.type = DayOptionPicker.Type.EndOptions
            binding.startLabel.fadeTo()
            binding.startPicker.fadeTo()
        }
    }

    /**
     * Toggles the picker that supplies the first element of the pair, together with its label.
     */
    fun setStartEnabled(enabled: Boolean) {
        binding.endPicker.setEnabled(enabled)
        binding.endLabel.setEnabled(enabled)
    }
}
