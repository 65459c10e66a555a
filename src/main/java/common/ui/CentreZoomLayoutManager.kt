package common.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 *
 * A layout manager that aims to achieve a zooming effect based on how far an item
 * is from the center of the screen. Items in the centre will be full sized but diminish in
 * size the further they get from the centre.
 *
 */
class CentreZoomLayoutManager(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
) : androidx.recyclerview.widget.LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    // the size reduction to apply
    private val scaleReduction = 0.05f
    // distance from the centre, as a fraction of half the total dimension, at which the full size reduction is reached
    // 0.1f denotes 10% of half the total width
    private val falloffFraction = 0.1f

    /**
     * A zero-distance scroll after layout applies the scaling to children before any user scroll
     * happens.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        when(orientation) {
            HORIZONTAL -> scrollHorizontallyBy(0, recycler, state)
            VERTICAL -> scrollVerticallyBy(0, recycler, state)
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        return when(orientation) {
            HORIZONTAL -> {
                val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
                val centre = width / 2f
                val maxAcceptableOffset = falloffFraction * centre
                val endItemScale = 1 - scaleReduction
                for (i in 0 until childCount) {
                    getChildAt(i)?.run {
                        // Distance of the child's decorated centre from the centre of the list
                        // along the scroll axis.
                        val offset = Math.abs(centre - (getDecoratedRight(this) + getDecoratedLeft(this)) / 2f)
                        // progress of the capped offset through the falloff range, applied to the scale reduction
                        val scale = (endItemScale - 1f) * (Math.min(maxAcceptableOffset, offset) - 0f) / (maxAcceptableOffset - 0f) + 1f
                        this.scaleX = scale
                        this.scaleY = scale
                    }
                }
                scrolled
            }
            else -> 0
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        return when(orientation) {
            VERTICAL -> {
                val scrolled = super.scrollVerticallyBy(dy, recycler, state)
                val centre = height / 2f
                val maxAcceptableOffset = falloffFraction * centre
                val endItemScale = 1 - scaleReduction
                for (i in 0 until childCount) {
                    getChildAt(i)?.run {
                        // Same as the horizontal case, using top and bottom edges.
                        val offset = Math.abs(centre - (getDecoratedBottom(this) + getDecoratedTop(this)) / 2f)
                        // progress of the capped offset through the falloff range, applied to the scale reduction
                        val scale = (endItemScale - 1f) * (Math.min(maxAcceptableOffset, offset) - 0f) / (maxAcceptableOffset - 0f) + 1f
                        this.scaleX = scale
                        this.scaleY = scale
                    }
                }
                scrolled
            }
            else -> 0
        }
    }
}
