/*
 * Shows a toolbar and a day picker, and turns the picker's integer value into half-day steps. The
 * same daysFactor scales the value in the picker's formatter and in getDuration, so the text the
 * user sees matches what is returned: value 3 is shown as "1.5" and read back as
 * Days.fromFloat(1.5).
 */
package features.absence.planned.ui.record

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.DurationDaysSelectionBinding
import app.util3.NumberPickerFonts.setPickerFont
import cyrevel.com.cyrevel.R
import features.absence.common.domain.models.Days

@StabilityInferred(parameters = 0)
class DurationDaysSelectionView : ConstraintLayout {

    private val daysFactor = 0.5f

    /**
     * Inflated and attached to this layout in the property initializer, which runs before the init
     * block below, so that block can already reach the toolbar and picker.
     */
    private val binding = DurationDaysSelectionBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr,
    )

    init {
        with(binding) {
            toolbar.apply {
                title.setText(R.string.how_many_working_days_is_this)
                leftIcon.setText(R.string.fonticon_left_chevron_circle)
            }

            daysPicker.apply {
                setPickerFont(this, R.font.galano_grotesque)
                setFormatter {
                    (it * daysFactor).toString()
                }
            }
        }
    }

    fun getDuration(): Days {
        return Days.fromFloat(binding.daysPicker.value * daysFactor)
    }
}
