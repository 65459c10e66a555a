/*
 * Shows an image with four draggable corner handles, draws the outline joining their centres, and
 * while a handle is dragged shows a magnified-style preview of the image near it. A handle's touch
 * records its offset from the finger and fades in that handle's preview. Each move repositions the
 * handle, crops the bitmap around the preview's position into the preview, and redraws the outline
 * from the handles' positions. Lifting the finger fades the preview out. The handle centre offsets
 * are only known after the first layout pass.
 */
package common.ui.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.databinding.CroppingImageBinding
import com.github.florent37.viewanimator.AnimationBuilder
import com.github.florent37.viewanimator.ViewAnimator
import geometry.addPoints
import geometry.subtractPoints

class CroppingImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnTouchListener {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * FrameLayout.
     */
    private val binding = CroppingImageBinding.inflate(LayoutInflater.from(context), this, true)

    private val cropSize: Int

    init {
        binding.topLeft.setOnTouchListener(this)
        binding.topRight.setOnTouchListener(this)
        binding.bottomLeft.setOnTouchListener(this)
        binding.bottomRight.setOnTouchListener(this)
        // 60dp in pixels, e.g. 120 at density 2. It is the largest width and height of a preview
        // crop.
        cropSize = (60 * resources.displayMetrics.density).toInt()
        binding.topLeft.visibility = View.VISIBLE
        binding.topRight.visibility = View.VISIBLE
        binding.bottomLeft.visibility = View.VISIBLE
        binding.bottomRight.visibility = View.VISIBLE
        // Handle sizes are zero until layout, so the centre offsets and the first outline are
        // computed in a posted runnable.
        binding.rectangleDrawer.post {
            // Every handle is treated as having the top-left handle's size, so half of it moves
            // from a handle's x/y to its centre.
            offsetX = (binding.topLeft.width / 2).toFloat()
            offsetY = (binding.topLeft.height / 2).toFloat()
            binding.rectangleDrawer.points = getCornerPoints()
        }
    }

    var bitmap: Bitmap? = null
        set(value) {
            // A null value is stored but leaves the image view showing the previous bitmap.
            field = value
            if (value != null) binding.imageView.setImageBitmap(value)
        }

    private var offsetX = 0f
    private var offsetY = 0f
    private var dragOffset = PointF()

    private fun AnimationBuilder.animateAlpha(visible: Boolean): AnimationBuilder {
        var builder = this

        if (visible) builder = builder.fadeIn()
        else builder = builder.fadeOut()

        return builder
    }

    // Line segments (x1, y1, x2, y2) connecting the centres of the four corner handles.
    private fun getCornerPoints(): List<Float> {
        // Sixteen values, four segments of four. Each corner appears twice so the outline closes
        // back at the top-left handle.
        return listOf(
            binding.topLeft.x + offsetX,
            binding.topLeft.y + offsetY,
            binding.topRight.x + offsetX,
            binding.topRight.y + offsetY,

            binding.topRight.x + offsetX,
            binding.topRight.y + offsetY,
            binding.bottomRight.x + offsetX,
            binding.bottomRight.y + offsetY,

            binding.bottomRight.x + offsetX,
            binding.bottomRight.y + offsetY,
            binding.bottomLeft.x + offsetX,
            binding.bottomLeft.y + offsetY,

            binding.bottomLeft.x + offsetX,
            binding.bottomLeft.y + offsetY,
            binding.topLeft.x + offsetX,
            binding.topLeft.y + offsetY
        )
    }

    /**
     * Runs the block with the preview paired to this handle. For any other view nothing runs.
     */
    private fun View.whenPreview(block: (CroppingPreviewImageView) -> Unit) {
        when (this) {
            binding.topLeft -> block(binding.topLeftPreview)
            binding.topRight -> block(binding.topRightPreview)
            binding.bottomRight -> block(binding.bottomRightPreview)
            binding.bottomLeft -> block(binding.bottomLeftPreview)
        }
    }

    private fun animateVisibility(preview: View, visible: Boolean) {
        ViewAnimator
            .animate(preview)
            .onStop { preview.visibility = if (visible) View.VISIBLE else View.GONE }
            .animateAlpha(visible)
            .duration(350)
            .start()
    }

    private fun cropBitmapForPreview(bitmap: Bitmap, preview: CroppingPreviewImageView) {
        // The preview's view coordinates are used directly as bitmap pixels, with no scaling. The
        // crop shrinks near the right edge: width 500, x 470, cropSize 60 gives 30.
        val cropWidth = if (preview.x + cropSize > bitmap.width) {
            (bitmap.width - preview.x).toInt()
        } else {
            cropSize
        }

        val cropHeight = if (preview.y + cropSize > bitmap.height) {
            (bitmap.height - preview.y).toInt()
        } else {
            cropSize
        }

        // A preview at or past the right or bottom edge gives a size of zero or less, and no crop
        // is made.
        if (cropHeight > 0 && cropWidth > 0) {
            // Starts from the preview position plus half the crop and the handle centre offset,
            // e.g. x 100, width 60, offset 20 gives 150. A negative position clamps to 0.
            val scaledX = if (preview.x >= 0) {
                preview.x.toInt() + cropWidth / 2 + offsetX.toInt()
            } else {
                0
            }
            val scaledY = if (preview.y >= 0) {
                preview.y.toInt() + cropHeight / 2 + offsetY.toInt()
            } else {
                0
            }

            val maxX = bitmap.width - cropWidth
            val maxY = bitmap.height - cropHeight

            // createBitmap throws if the region runs past the bitmap. When the start is beyond the
            // last full-size origin, the crop is skipped and the preview keeps its previous image.
            if (scaledX <= maxX && scaledY <= maxY) {
                val croppedBitmap = Bitmap.createBitmap(bitmap, scaledX, scaledY, cropWidth, cropHeight)
                preview.setImageBitmap(croppedBitmap)
            }
        }
    }

    private fun moveAndCrop(point: PointF, bitmap: Bitmap?, preview: CroppingPreviewImageView) {
        // The crop is taken before the preview moves, so it uses the preview's previous position.
        if (bitmap != null) cropBitmapForPreview(bitmap, preview)

        // Places the preview so its bottom-right corner sits at the handle's new top-left point. A
        // zero duration makes it follow the finger without easing.
        preview
            .animate()
            .x(point.x - preview.width)
            .y(point.y - preview.height)
            .setDuration(0L)
            .start()
    }

    override fun onTouch(v: View?, e: MotionEvent): Boolean {
        if (v == null) return false
        // Raw screen coordinates are used because the handle itself moves under the finger, which
        // would make view-local coordinates shift during the drag.
        val motionPoint = PointF(e.rawX, e.rawY)
        val viewPoint = PointF(v.x, v.y)

        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                // Handle position minus the finger position. Adding it back on each move keeps the
                // handle from jumping to the finger.
                dragOffset = viewPoint.subtractPoints(motionPoint)
                v.whenPreview { preview -> animateVisibility(preview, true) }
            }

            MotionEvent.ACTION_MOVE -> {
                val point = motionPoint.addPoints(dragOffset)
                v.whenPreview { preview -> moveAndCrop(point, bitmap, preview) }

                v
                    .animate()
                    .x(point.x)
                    .y(point.y)
                    .setDuration(0)
                    .start()

                binding.rectangleDrawer.points = getCornerPoints()
            }

            MotionEvent.ACTION_UP -> {
                v.whenPreview { preview -> animateVisibility(preview, false) }
            }
        }

        // Consuming every event, including the down, is what makes the later move and up events
        // reach this listener.
        return true
    }
}
