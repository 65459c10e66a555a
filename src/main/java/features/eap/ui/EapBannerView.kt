/*
 * A FrameLayout that inflates its banner layout into itself and exposes two string properties.
 * message reads and writes primaryText, and title reads and writes secondaryText.
 */
package features.eap.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.EapBannerBinding2

class EapBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToRoot is true, so the inflated layout becomes a child of this view as soon as it is
     * built.
     */
    private val binding = EapBannerBinding2.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    var message: String
        get() = binding.primaryText.text.toString()
        set(value) {
            binding.primaryText.text = value
        }

    var title: String
        get() = binding.secondaryText.text.toString()
        set(value) {
            binding.secondaryText.text = value
        }
}
