/*
 * Draws a tappable card header with a title and a font-icon chevron that shows or hides a view
 * supplied by the caller. It also has loading and error states that block toggling. Styled
 * attributes set the title, the colours and the starting expanded state in init, and
 * setToggleListener then binds a header click to toggle. The shared state is loading, hasError and
 * disabled: toggle acts only when all three are false, and setLoading swaps the chevron for the
 * spinner. hasError either shows a red error icon or, when cleared, runs setLoading again with the
 * current loading flag.
 */
package common.ui.widgets

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cyrevel.com.cyrevel.R
import common.ui.setTextColorRes
import app.databinding.CollapsibleCardHeaderBinding

class CollapsibleCardHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Only toggle and the styled expanded attribute change this. setLoading reads it to choose the
     * up or down glyph.
     */
    private var expanded: Boolean = false

    private var loading: Boolean = false

    /**
     * Because clearing the error calls setLoading, turning the error off while loading keeps the
     * spinner showing, and turning it off while idle brings back the blue up or down chevron.
     */
    var hasError: Boolean = false
        set(value) {
            field = value
            // Clearing the error restores the icon, colour and visibility for the current loading state.
            if (value.not()) {
                setLoading(loading)
                return
            }
            // Setting the error shows the error icon in red.
            binding.chevron.setText(R.string.fonticon_error)
            binding.chevron.setTextColorRes(R.color.Red)
            binding.chevron.setVisibility(if (value) View.VISIBLE else View.GONE)
            // The spinner and the icon swap visibility, so the error icon is shown and the spinner hidden.
            binding.loadingAnimation.setVisibility(if (value.not()) View.VISIBLE else View.GONE)
        }

    /**
     * When true, toggle ignores header taps. It has no visual effect in this class.
     */
    var disabled: Boolean = false

    val isLoading get() = loading

    var title: String
        get() = binding.headerTitle.text.toString()
        set(value) {
            binding.headerTitle.text = value
        }

    val isExpanded: Boolean
        get() = expanded

    private val binding = CollapsibleCardHeaderBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    /**
     * Holds the animation for the next toggle. Each toggle plays it and then switches it to the
     * other rotation animation, so the taps alternate between the two.
     */
    private var chevronResId: Int = R.anim.chevron_rotate_180

    init {
        // Indices into the styleable array: 0 chevron tint, 1 background, 2 title, 3 title colour, 4 expanded
        context.obtainStyledAttributes(attrs, R.styleable.collapsibleCardHeader).run {
            val primaryColor = ContextCompat.getColor(context, android.R.color.black)
            binding.headerTitle.text = getString(2) ?: ""
            binding.headerTitle.setTextColor(
                getColor(3, primaryColor)
            )

            val tintColor = ContextCompat.getColor(context, R.color.Blue2)
            binding.chevron.setTextColor(getColor(0, tintColor))
            // Falls back to the current value, false, when the attribute is absent.
            expanded = getBoolean(4, isExpanded)

            val resId = if (isExpanded) R.string.fonticon_up_chevron_circle else R.string.fonticon_down_chevron_circle
            binding.chevron.setText(resId)

            val backgroundColor = ContextCompat.getColor(context, android.R.color.white)
            binding.header.background = ColorDrawable(
                getColor(1, backgroundColor)
            )

            // The TypedArray must be recycled after it has been read, and no attribute may be read
            // from it afterwards.
            recycle()
        }
    }

    /**
     * Example: with a collapsed header, a tap sets expanded to true, plays the stored animation
     * and makes the view VISIBLE. The listener runs last, so it already sees the new isExpanded.
     */
    private fun toggle(view: View, listener: () -> Unit, clickedView: View) {
        if (isLoading.not() && hasError.not() && disabled.not()) {
            this.expanded = isExpanded.not()
            val animationResId = chevronResId
            chevronResId = (if (chevronResId == R.anim.chevron_rotate_180) R.anim.chevron_rotate_180_back else R.anim.chevron_rotate_180)
            binding.chevron.startAnimation(AnimationUtils.loadAnimation(binding.chevron.context, animationResId))
            view.visibility = if (isExpanded) View.VISIBLE else View.GONE
            listener()
        }
    }

    fun setToggleListener(view: View, listener: () -> Unit) {
        binding.header.setOnClickListener { toggle(view, listener, it) }
    }

    /**
     * Chooses the glyph from the expanded state and resets the colour to blue. It does not check
     * hasError, so it replaces a red error icon as well.
     */
    fun setLoading(isLoading: Boolean) {
        this@CollapsibleCardHeader.loading = isLoading
        val resId = if (isExpanded) {
            R.string.fonticon_up_chevron_circle
        } else {
            R.string.fonticon_down_chevron_circle
        }
        binding.chevron.setText(resId)
        binding.chevron.setTextColorRes(R.color.Blue2)
        binding.chevron.setVisibility(if (isLoading.not()) View.VISIBLE else View.GONE)
        binding.loadingAnimation.setVisibility(if (isLoading) View.VISIBLE else View.GONE)
    }
}
