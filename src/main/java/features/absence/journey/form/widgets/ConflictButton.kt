/*
 * Shows a count of conflicts, animating the displayed number from the previous count to the new
 * one over two seconds by default. Each animation frame rewrites the label and enables the button
 * and its texts only while the animated value is above zero. The label uses a plural resource for
 * positive counts and a separate no-conflicts string otherwise.
 */
package features.absence.journey.form.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import app.databinding.ViewConflictsButtonBinding

import cyrevel.com.cyrevel.R

class ConflictButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        ViewConflictsButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Start value of the next animation; it is set to the target as soon as an animation starts,
     * so an interrupted run restarts from the old target. For example, if 0 to 10 is interrupted
     * at 4 by setting 3, the next run goes from 10 to 3.
     */
    private var previousCount = 0
    var count = 0
        set(value) {
            field = value
            animateCount(value)
        }

    /**
     * Starts as an empty animator so that isRunning can be checked on the first call.
     */
    private var countAnimator = ValueAnimator()

    private fun animateCount(newCount: Int, duration: Long = 2000) {
        // Cancelling and removing the listeners stops the old animator from writing to the label.
        if (countAnimator.isRunning) {
            countAnimator.cancel()
            countAnimator.removeAllUpdateListeners()
        }

        countAnimator = ValueAnimator().apply {
            this.duration = duration
            setObjectValues(previousCount, newCount)
            addUpdateListener(::onAnimationUpdate)
            start()
        }
        previousCount = newCount
    }

    private fun onAnimationUpdate(animator: ValueAnimator) {
        // The values were given as Ints, so the animated value is read back as an Int.
        updateLabel(animator.animatedValue as Int)
    }

    private fun updateLabel(count: Int) {
        this.isEnabled = count > 0
        binding.primaryText.isEnabled = count > 0
        binding.secondaryText.isEnabled = count > 0
        binding.contentLayout.isEnabled = count > 0
        // The count serves both as the plural quantity and as the formatted number.
        binding.secondaryText.text = if (count > 0) {
            resources.getQuantityString(R.plurals.new_conflicts, count, count)
        } else {
            resources.getString(R.string.noConflicts)
        }
    }
}
