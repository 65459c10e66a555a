/*
 * A text view that, while loading, clears its text and paints a moving rounded gradient as its
 * background, then shows a stored value once loading ends. Assigning state goes through setState,
 * which sets visibility and swaps the shimmer drawable in or out. valueText holds the text
 * restored when the shimmer is hidden. The private drawable moves its gradient by an offset driven
 * by a TimeAnimator, and the view starts or stops it as its aggregated visibility changes.
 */
package features.profile.ui.absence

import android.animation.TimeAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import cyrevel.com.cyrevel.R

/**
 * This class shows a shimmering drawable as text view background while the state is LOADING.
 * It sets the visibility automatically from the given state.
 */
class ShimmeringLoadingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    enum class State {
        LOADING,
        TEXT_VISIBLE,
        INVISIBLE,
        GONE
    }

    /**
     * The setter stores the value and then applies it; init applies the first LOADING state,
     * because property initializers do not run setters.
     */
    var state: State = State.LOADING
        set(value) {
            field = value
            setState(value)
        }
    var valueText: String = ""

    /**
     * 300 dp per second, converted to pixels for this screen's density.
     */
    private val pixelsPerSecond by lazy {
        TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300f, resources.displayMetrics)
    }

    private val cornerRadius by lazy {
        TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics)
    }

    private val colour by lazy {
        ResourcesCompat
            .getColor(
                resources,
                R.color.lighter_grey,
                null
            )
    }

    init {
        setState(state)
    }

    private fun showShimmer() {
        setAnimationVisibility(true)
    }

    private fun hideShimmer() {
        setAnimationVisibility(false)
    }

    private fun setAnimationVisibility(visible: Boolean) {
        if (visible) {
            text = ""
            if (!isInEditMode) {
                // a shimmer already running stops before the new one replaces it
                (background as? ShimmerDrawable)?.stop()
                background = ShimmerDrawable(pixelsPerSecond, cornerRadius, colour)
                    .apply {
                        // A view not on screen starts shimmering once it is shown.
                        if (isShown) start()
                    }
            }
        } else {
            // Restores the stored value rather than any text set while loading.
            text = valueText
            if (!isInEditMode) {
                (background as? ShimmerDrawable)?.stop()
            }
            background = null
        }
        text = if (visible) "" else text
    }

    /**
     * Runs the animator only while the view is really visible, including through its ancestors and
     * window, so a hidden shimmer uses no frames.
     */
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        (background as? ShimmerDrawable)?.run { if (isVisible) start() else stop() }
    }

    @JvmName("setStateFun")
    fun setState(state: State) {
        when (state) {
            State.LOADING -> {
                visibility = View.VISIBLE
                showShimmer()
            }
            State.TEXT_VISIBLE -> {
                visibility = View.VISIBLE
                hideShimmer()
            }
            // INVISIBLE also uses View.GONE, so in both states the view gives up its layout space.
            State.INVISIBLE -> {
                visibility = View.GONE
                hideShimmer()
            }
            State.GONE -> {
                visibility = View.GONE
                hideShimmer()
            }
        }
    }

    /**
     * Shows the text at once and stores it for later restores; called during LOADING, it draws the
     * text over the shimmer until the state changes.
     */
    @JvmName("setValueTextFun")
    fun setValueText(text: String) {
        setText(text)
        valueText = text
    }

    /**
     * Only stores the string; the shown text changes the next time the shimmer is hidden.
     */
    fun setValueText(@StringRes textId: Int) {
        valueText = context.getString(textId)
    }

    private class ShimmerDrawable(private val pixelsPerSecond: Float, private val cornerRadius: Float, private val colour: Int) : Drawable(), Animatable, TimeAnimator.TimeListener {

        private val paint = Paint()
        private val animator = TimeAnimator()
        private val path = Path()
        private var offset = 0f

        init {
            animator.setTimeListener(this)
        }

        override fun isRunning() = animator.isRunning

        override fun start() = animator.start()

        override fun stop() = animator.cancel()

        /**
         * Clips to the rounded rectangle, then shifts the gradient right by offset; MIRROR tiling
         * keeps the shifted fill continuous.
         */
        override fun draw(canvas: Canvas) {
            canvas.clipPath(path)
            canvas.translate(offset, 0f)
            canvas.drawPaint(paint)
        }

        /**
         * The gradient runs from transparent (colour int 0) at the left to colour at the bounds
         * width, slanting 200 px downward, and mirrors beyond that.
         */
        override fun onBoundsChange(bounds: Rect) {
            paint.shader = LinearGradient(
                0f, 0f,
                bounds.width().toFloat(), 200f,
                0, colour,
                Shader.TileMode.MIRROR
            )
            path.addRoundRect(RectF(bounds), cornerRadius, cornerRadius, Path.Direction.CW)
        }

        override fun onTimeUpdate(animator: TimeAnimator, totalTime: Long, deltaTime: Long) {
            // The offset grows with total elapsed time. For example, 300 dp/s at density 2.0 is
            // 600 px/s, so after 1500 ms the offset is 900 px.
            offset = (pixelsPerSecond * totalTime / 1000)
            invalidateSelf()
        }

        /**
         * Alpha and colour filters are ignored; getOpacity reports translucent because the
         * gradient has transparent parts.
         */
        override fun setAlpha(alpha: Int) {}

        override fun setColorFilter(filter: ColorFilter?) {}

        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }
}
