/*
 * Shows one LocalTime as two zero-padded fields, hours on the first button and minutes on the
 * second, and passes that time to onClicked when either button is tapped. The text follows
 * localTime through its setter, and the class never changes the time itself, so callers set
 * localTime and react in onClicked.
 */
package features.absence.journey.form.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.HoursMinutesPickerBinding
import java.time.LocalTime

@SuppressLint("SetTextI18n")
class TimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = HoursMinutesPickerBinding.inflate(LayoutInflater.from(context), this, true)

    var localTime = LocalTime.MIN
        set(value) {
            field = value
            // Seconds and nanos are not shown, so 09:05:30 displays as 09 and 05.
            binding.primaryButton.text = String.format("%02d", value.hour)
            binding.secondaryButton.text = String.format("%02d", value.minute)
        }

    var onClicked: (time: LocalTime) -> Unit = {}

    init {
        binding.primaryButton.setOnClickListener {
            onClicked(localTime)
        }
        binding.secondaryButton.setOnClickListener {
            onClicked(localTime)
        }
    }

    /**
     * Pushes the state down to both buttons and the title, which the parent call alone does not
     * change.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.primaryButton.isEnabled = enabled
        binding.titleText.isEnabled = enabled
        binding.secondaryButton.isEnabled = enabled
    }
}
