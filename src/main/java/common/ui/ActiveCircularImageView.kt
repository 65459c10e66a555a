/*
 * Image view that paints a bitmap given to setImageBitmap as a rounded rectangle through a
 * BitmapShader. It can also stroke a circular border inside the largest centred square within the
 * padding; border width and colour come from styled XML attributes. The square, the border radius
 * and, if a bitmap is already set, the image rectangle are computed on the first layout only. A
 * circular outline is derived from the same square.
 */
package common.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView
import cyrevel.com.cyrevel.R
import kotlin.math.min

class ActiveCircularImageView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatImageView(
    context!!, attrs, defStyleAttr
) {
    /**
     * Width in pixels, read from view_borderWidth. The default of 0 makes onDraw skip the border.
     */
    private var borderWidth = 0
    private var borderColor = Color.WHITE
    private val borderPaint: Paint = Paint()
    private var circleBounds = RectF()
    private var radius = 0f

    private val imagePaint: Paint = Paint()
    /**
     * Fixed at 100 px. On a 200x200 view the rounded rectangle becomes a full circle, while larger
     * views get a rounded square.
     */
    private val cornerRadius = 100f
    private var imageRect: RectF? = null


    init {
        imagePaint.isAntiAlias = true
        // load the styled attributes and set their properties
        val attributes = context!!.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ActiveCircularImageView,
            0, 0
        )
        borderWidth = attributes.getDimensionPixelSize(
            R.styleable.ActiveCircularImageView_view_borderWidth, 0
        )
        borderColor = attributes.getColor(
            R.styleable.ActiveCircularImageView_view_borderColor, Color.WHITE
        )
        // A TypedArray must be recycled after reading; the paint setup below uses values already
        // copied out of it.
        attributes.recycle()
        borderPaint.style = Paint.Style.STROKE
        borderPaint.isAntiAlias = true
        borderPaint.color = borderColor
        borderPaint.strokeWidth = borderWidth.toFloat()

        // Circle outline
        outlineProvider = CircleOutlineProvider()
    }

    /**
     * Returns the largest square inside the padding, centred on the axis with room left over. A
     * 300x200 view without padding gives RectF(50, 0, 250, 200).
     */
    private fun computeCircleBounds(): RectF {
        val availableWidth = width - paddingLeft - paddingRight
        val availableHeight = height - paddingTop - paddingBottom
        val sideLength = minOf(availableWidth, availableHeight)
        val left = paddingLeft + (availableWidth - sideLength) / 2f
        val top = paddingTop + (availableHeight - sideLength) / 2f
        return RectF(left, top, left + sideLength, top + sideLength)
    }

    /**
     * super.onDraw is not called, so ImageView's own drawable rendering is skipped. Nothing is
     * drawn for the image until setImageBitmap supplies a shader and imageRect.
     */
    override fun onDraw(canvas: Canvas?) {
        // Add rounded corners to image
        imageRect?.let {
            canvas?.drawRoundRect(it, cornerRadius, cornerRadius, imagePaint)
        }

        // draw the border
        if (borderWidth > 0) {
            canvas?.drawCircle(
                circleBounds.centerX(),
                circleBounds.centerY(),
                radius,
                borderPaint
            )
        }
    }

    /**
     * Guards onLayout so bounds are computed once. Later size changes keep the first layout's
     * square, radius and image rectangle.
     */
    private var laidOut = false

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (!laidOut) {
            laidOut = true
            // Uses the size at this first layout. For example, side 200 with a 10 px border gives
            // radius 95, so the centred stroke spans 90 to 100 from the centre and stays inside
            // the square.
            circleBounds.set(computeCircleBounds())

            // calculate the radius from the smaller dimension.
            // put the border in the inside of the image circle
            radius = min(
                (circleBounds.height() - borderWidth) / 2,
                (circleBounds.width() - borderWidth) / 2
            ).toFloat()
            // Makes the view query CircleOutlineProvider again now that circleBounds holds real
            // values.
            invalidateOutline()
            if (imageRect != null) {
                // Runs only when a bitmap arrived before layout, while width and height were still
                // 0; otherwise imageRect stays null.
                imageRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
            }
        }
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)

        if (bm != null) {
            // The shader draws the bitmap at its own pixel size from the view's top-left, and
            // CLAMP repeats the edge pixels. A 50x50 bitmap in a 100x100 view fills the rest with
            // its edge colours.
            imagePaint.shader = BitmapShader(
                bm, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP
            )
            // Uses the current view size; before layout both are 0 and the first layout resizes it.
            imageRect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        }
    }

    private inner class CircleOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val circleBoundsGlobal = Rect()
            // roundOut widens the float square to whole pixels, and using half its width as the
            // corner radius makes the outline a circle. The outline is empty before the first
            // layout.
            circleBounds.roundOut(circleBoundsGlobal)
            outline.setRoundRect(
                circleBoundsGlobal,
                circleBoundsGlobal.width() / 2.0f
            )
        }
    }
}
