/*
 * A view that draws pink line segments from a flat list of coordinates and redraws whenever the
 * list is replaced.
 */
package common.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import cyrevel.com.cyrevel.R

class RectangleDrawingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val paint: Paint = Paint()

    var points: List<Float> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    init {
        paint.color = ContextCompat.getColor(context, R.color.Pink1)
        paint.strokeWidth = 6F
    }

    override fun onDraw(canvas: Canvas?) {
        if (points.isNotEmpty())
            // drawLines reads four floats per segment (x0, y0, x1, y1), so eight values draw two
            // lines.
            canvas?.drawLines(points.toFloatArray(), paint)
    }
}
