/*
 * Shows a title and a body text view, styled once from optional XML attributes and later changed
 * through string and font properties.
 */
package common.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.FontRes
import common.ui.setTextColorRes
import common.ui.setTypefaceRes
import app.databinding.TitledTextBinding
import cyrevel.com.cyrevel.R

class TitledTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = TitledTextBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Only attributes the layout sets are applied; each is read as a resource id, so the
        // color, strings and fonts are resolved through resource-based setters rather than raw
        // values.
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.titledText, 0, 0
        ).apply {
            if (hasValue(2)) {
                val color = getResourceId(2, -1)
                binding.title.setTextColorRes(color)
            }

            if (hasValue(4)) {
                getResourceId(4, -1).also {
                    binding.title.setText(it)
                }
            }

            if (hasValue(1)) {
                getResourceId(1, -1)
                    .also {
                        binding.textView.setText(it)
                    }
            }

            if (hasValue(3)) {
                getResourceId(3, -1).also {
                    binding.title.setTypefaceRes(it)
                }
            }

            if (hasValue(0)) {
                getResourceId(0, -1).also {
                    binding.textView.setTypefaceRes(it)
                }
            }
            // Recycled after every read; the typed array must not be used after this.
            recycle()
        }
    }

    // Applies the font to the text; the stored value is not updated.
    @FontRes
    var bodyFont: Int = -1
        set(value) {
            binding.textView.setTypefaceRes(value)
        }

    var text: String
        get() = binding.textView.text.toString()
        set(value) {
            binding.textView.text = value
        }

    var titleText: String
        get() = binding.title.text.toString()
        set(value) {
            binding.title.text = value
        }
}
