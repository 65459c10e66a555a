/*
 * Wraps an inflated layout and forwards a bitmap to its inner image view, so the cropping widget
 * can show a crop in each corner's preview.
 */
package common.ui.widgets

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.CroppingPreviewImageBinding

class CroppingPreviewImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = CroppingPreviewImageBinding.inflate(LayoutInflater.from(context), this, true)

    fun setImageBitmap(bitmap: Bitmap) {
        binding.imageView.setImageBitmap(bitmap)
    }
}
