/*
 * Shows an image with a circular outline and can draw a ring stroke over it. The stroke colour and
 * width come from styled attributes read once in init. On the first layout only, onLayout finds
 * the largest square that fits centred inside the padding, derives the ring radius from it and
 * refreshes the outline, which the outline provider rounds into a circle from that square. Later
 * size changes do not recompute the square or the radius.
 */
package common.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import cyrevel.com.cyrevel.R

class CircularImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * This flag limits the bounds and radius calculation to the first onLayout call.
     */
    private var laidOut: Boolean = false
    private val bounds = RectF()
    private var strokeWidth = 0
    private var strokeColor = Color.WHITE

    private val strokePaint = Paint()

    private var radius = 0f

    private inner class RoundOutlineProvider : ViewOutlineProvider() {
        /**
         * Before the first layout, bounds is empty, so the outline is a zero-size rectangle. After
         * it, the square bounds with a corner radius of half their width give a circle.
         */
        override fun getOutline(view: View, outline: Outline) {
            val rect = Rect()
            bounds.roundOut(rect)
            outline.setRoundRect(rect, rect.width() / 2f)
        }
    }

    init {
        // attribute indices: 0 = stroke colour, 1 = stroke width
        context.theme.obtainStyledAttributes(attrs, R.styleable.circularImageView, 0, 0).apply {
            // A width of 0 turns the ring off in onDraw. The colour defaults to white.
            strokeWidth = getDimensionPixelSize(1, 0)
            strokeColor = getColor(0, Color.WHITE)
            recycle()
        }
        strokePaint.run {
            style = Paint.Style.STROKE //Draw outline
            isAntiAlias = true // remove feathering
            color = strokeColor
            strokeWidth = this@CircularImageView.strokeWidth.toFloat()
        }
        outlineProvider = RoundOutlineProvider()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The ring is skipped when the stroke width is 0 or less, or when there is no canvas.
        if (0 < strokeWidth && canvas != null) {
            canvas.drawCircle(
                    bounds.centerX(),
                    bounds.centerY(),
                    radius,
                    strokePaint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!laidOut) {
            laidOut = true
            bounds.set(computeBounds())
            // A stroke is centred on its path, so half the stroke width is taken off each side.
            // For example, a 100×100 square with a 4px stroke gives a radius of 48, and the ring
            // covers 46 to 50 from the centre, staying inside the square.
            radius = (Math.min(
                    (bounds.height() - strokeWidth) / 2f,
                    (bounds.width() - strokeWidth) / 2f))
            // This makes the outline provider run again with the computed bounds.
            invalidateOutline()
        }
    }

    /**
     * Computes the bounds of the largest inscribing rectangle within
     * this view, maintaining a 1:1 aspect ratio.
     */
    private fun computeBounds(): RectF {
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        var l = paddingLeft.toFloat()
        var t = paddingTop.toFloat()
        var r: Float
        var b: Float
        // The shorter side sets the square, and the leftover space on the longer side is split
        // evenly. For example, with w=200, h=120 and no padding, the else branch gives t=0, b=120,
        // l=40 and r=160.
        if (w < h) {
            r = l + w
            val halvedDiff = (h - w) / 2f
            t += halvedDiff
            b = t + w
        } else {
            b = t + h
            val halvedDiff = (w - h) / 2f
            l += halvedDiff
            r = l + h
        }
        return RectF(l, t, r, b)
    }
}
