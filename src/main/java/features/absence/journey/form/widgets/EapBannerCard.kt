/*
 * Card that shows the title and message of a DurationState and reports clicks along with the state
 * it currently holds.
 */
package features.absence.journey.form.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.absence.request.DurationState
import app.databinding.EapBannerCardBinding

public class EapBannerCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = EapBannerCardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Assigning null keeps the old title and message on screen, but clicks stop reaching
     * onBannerClicked.
     */
    public var banner: DurationState? = null
        set(value) {
            field = value
            value?.let { state ->
                binding.banner.title = state.title
                binding.banner.message = state.message
            }
        }

    public var onBannerClicked: (DurationState) -> Unit = {}

    init {
        // banner is read at click time, so the latest assigned state is passed.
        binding.banner.setOnClickListener { banner?.let { onBannerClicked(it) } }
    }
}
