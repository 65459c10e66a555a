/*
 * Draws a card header whose title shows a chevron glyph, a loading animation or an error glyph,
 * and shows or hides a content view when tapped. Styled attributes supply the subtitle, the
 * initial expanded state and the loading state. The listener from setOnHeaderClickListener flips
 * isExpanded, plays a rotation that alternates between two animations, changes the content's
 * visibility and then runs the callback. Taps are ignored while loading or in error.
 */
package features.profile.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.databinding.CollapsibleCardHeaderBinding2
import common.ui.setTextColorRes
import cyrevel.com.cyrevel.R

class SpikeCollapsibleCardHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this layout when the object is built, so init and the setters can
     * use it.
     */
    private val binding = CollapsibleCardHeaderBinding2.inflate(LayoutInflater.from(context), this, true)
    /**
     * Each assignment redraws the chevron for the current isExpanded and swaps the title for the
     * animation while loading.
     */
    var isLoading = false
        set(isLoading) {
            field = isLoading
            binding.title.setText(if (isExpanded) R.string.fonticon_up_chevron_circle else R.string.fonticon_down_chevron_circle)
            binding.title.setTextColorRes(R.color.Blue2)
            binding.title.isVisible = !isLoading
            binding.animationView.isVisible = isLoading
        }
    /**
     * While true, taps on the header do nothing.
     */
    private var hasError = false
    var isExpanded = false
        private set
    /**
     * Rotation to play on the next accepted tap; it flips between forward and back.
     */
    private var chevronRes = R.anim.chevron_rotate_180

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CollapsibleCardHeader).apply {
            try {
                // attribute indices: 2 subtitle, 3 expanded, 0 loading
                binding.subtitle.text = getString(2) ?: ""
                // isExpanded is read before isLoading is assigned, because the isLoading setter
                // draws the chevron from isExpanded.
                isExpanded = getBoolean(
                    3,
                    isExpanded
                )
                isLoading = getBoolean(
                    0,
                    isLoading
                )
                binding.title.setText(if (isExpanded) R.string.fonticon_up_chevron_circle else R.string.fonticon_down_chevron_circle)
            } finally {
                // Recycled in finally, so the TypedArray is returned even if reading an attribute
                // throws.
                recycle()
            }
        }
    }

    /**
     * Replaces any earlier listener on the container; the section's visibility changes only on
     * taps and is not synced when the listener is installed.
     */
    fun setOnHeaderClickListener(sectionToToggle: View, onclick: () -> Unit) {
        val toggle = {
            if (!isLoading && !hasError) {
                isExpanded = !isExpanded
                // animate with the current chevron state, then switch to its reverse for the next click
                val animationRes = chevronRes
                // Example: starting at chevron_rotate_180, the first tap plays it and stores the
                // back rotation; the second tap plays chevron_rotate_180_back and stores the
                // forward rotation again.
                chevronRes = when (chevronRes) {
                    R.anim.chevron_rotate_180 -> R.anim.chevron_rotate_180_back
                    else -> R.anim.chevron_rotate_180
                }
                binding.title.startAnimation(AnimationUtils.loadAnimation(binding.title.context, animationRes))
                sectionToToggle.visibility = if (isExpanded) VISIBLE else GONE
                onclick()
            }
        }
        binding.container.setOnClickListener { toggle() }

    }

    /**
     * Lets the header expand and collapse the given content; onToggle runs after each toggle.
     */
    fun bindCollapsibleContent(content: View, onToggle: () -> Unit) =
        setOnHeaderClickListener(content, onToggle)

    /**
     * true shows the red error glyph and hides the animation; false hides the title and shows the
     * animation.
     */
    private fun setHasError(hasError: Boolean) {
        this.hasError = hasError
        binding.title.setText(R.string.fonticon_error)
        binding.title.setTextColorRes(R.color.Red)
        binding.title.isVisible = hasError
        binding.animationView.isVisible = !hasError
    }
}
