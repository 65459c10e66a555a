/*
 * A frame that inflates an extended floating action button and a progress bar and runs the show,
 * hide and loading animations for both. Styled attributes set the icon and tints at construction,
 * and later setters write to the inner button directly. The show and hide calls chain their steps:
 * showWithExtend slides the frame in and then extends the button with text, while hideWithShrink
 * shrinks the button and then slides the frame out. Callers learn that a step has finished through
 * lambdas wrapped in small listener and callback adapters. Setting state plays an animation on the
 * progress bar.
 */
package common.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.AnimRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import cyrevel.com.cyrevel.R
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import common.ui.AnimationListenerAdapter
import common.ui.fadeIn
import common.ui.fadeTo

class LoadingFloatingActionButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private val extendedFab: ExtendedFloatingActionButton
    private val progressBar: ProgressBar

    /**
     * The new value is stored before the animation branch runs, and there is no equality check, so
     * assigning the same state again plays its animation again.
     */
    var state: State = State.Default
        set(value) {
            field = value
            when (value) {
                // When extendedFab.isExtended is true the button is shrunk first and the progress bar
                // only fades once the shrink has finished; otherwise it fades straight away.
                State.Loading -> if (extendedFab.isExtended) shrink {
                    progressBar.fadeTo()
                } else progressBar.fadeTo()
                else -> progressBar.fadeIn()
            }
        }

    init {
        // Inflating into this frame must come before the findViewById calls, because both children
        // only exist once the layout is attached here.
        inflate(context, R.layout.view_indeterminate_floating_action_button, this)
        extendedFab = findViewById(R.id.floatingActionButton)
        progressBar = findViewById(R.id.progressBar)
        // Attribute indexes follow R.styleable.LoadingFloatingActionButton: 0 is the
        // background tint, 1 the icon and 2 the tint. Each is applied only when present, so the -1
        // fallback is never passed on.
        context.obtainStyledAttributes(attrs, R.styleable.LoadingFloatingActionButton)
            .run {
                if (hasValue(1)) setImageResource(getResourceId(1, -1))
                if (hasValue(0)) setBackgroundTint(getResourceId(0, -1))
                if (hasValue(2)) setTint(getResourceId(2, -1))
                // The typed array is recycled only after all three reads, and nothing reads it
                // afterwards.
                recycle()
            }
    }

    // region Public functions
    fun showWithText(text: String?, onAnimationEnd: () -> Unit) {
        // A null text keeps the button's current label, but the extend animation still runs.
        text?.let { extendedFab.text = it }
        extendedFab.extend(
            ShowCallback { onAnimationEnd() }
        )
    }

    fun hideWithAnimation(@AnimRes anim: Int = R.anim.fab_slide_out_to_bottom, onAnimationEnd: () -> Unit = {}) {
        // isShown is false when this view or any ancestor is not visible, and then nothing happens
        // and onAnimationEnd is never called.
        if (isShown) {
            val slideOut = AnimationUtils.loadAnimation(context, anim)
            slideOut.setAnimationListener(object : AnimationListenerAdapter() {
                override fun onAnimationEnd(animation: Animation) {
                    // GONE is set only when the slide ends, so the view stays drawn while it moves
                    // out and takes no layout space afterwards.
                    visibility = GONE
                    onAnimationEnd()
                }
            })
            startAnimation(slideOut)
        }
    }

    fun hideWithShrink(onAnimationEnd: () -> Unit = {}) {
        // The slide-out waits for the shrink, so the button is already narrow when it leaves.
        shrink { hideWithAnimation { onAnimationEnd() } }
    }

    fun showWithAnimation(@AnimRes anim: Int = R.anim.fab_slide_in_from_bottom, onAnimationEnd: () -> Unit = {}) {
        // If the frame is already shown, nothing runs and the callback never fires, so
        // showWithExtend then does not extend the button either.
        if (!isShown) {
            // The view is made visible before the animation starts so that the slide-in has
            // something to draw.
            visibility = VISIBLE
            val slideIn = AnimationUtils.loadAnimation(context, anim)
            slideIn.setAnimationListener(
                ShowAnimationListener { onAnimationEnd() }
            )
            startAnimation(slideIn)
        }
    }

    fun showWithExtend(@StringRes id: Int, onAnimationEnd: () -> Unit = {}) {
        showWithAnimation {
            showWithText(context.getString(id)) { onAnimationEnd() }
        }
    }

    fun shrink(onAnimationEnd: () -> Unit) {
        extendedFab.shrink(
            HideCallback { onAnimationEnd() }
        )
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Enabling the frame does not change its children, so the inner button, which takes the
        // taps, is updated as well.
        extendedFab.isEnabled = enabled
    }

    fun setBackgroundTint(@ColorRes colorRes: Int) {
        // Unlike setTint, this passes the colour state list on without a null check.
        extendedFab.backgroundTintList = ContextCompat.getColorStateList(context, colorRes)
    }

    fun setTint(@ColorRes colorRes: Int) {
        // The same list tints both the icon and the label, so the two always match.
        ContextCompat.getColorStateList(context, colorRes)?.let {
            extendedFab.iconTint = it
            extendedFab.setTextColor(it)
        }
    }

    fun setImageResource(@DrawableRes resId: Int) {
        extendedFab.setIconResource(resId)
    }

    fun setOnClickListenerFixed(onClick: () -> Unit) {
        // The inner button is the clickable view that receives touches, so the listener is set on
        // it rather than on this frame.
        extendedFab.setOnClickListener { onClick() }
    }

    private class ShowAnimationListener(private val callback: () -> Unit) : AnimationListenerAdapter() {
        override fun onAnimationEnd(animation: Animation) {
            super.onAnimationEnd(animation)
            callback()
        }
    }

    private class ShowCallback(private val callback: () -> Unit) : ExtendedFloatingActionButton.OnChangedCallback() {
        override fun onExtended(button: ExtendedFloatingActionButton) {
            super.onExtended(button)
            callback()
        }
    }

    private class HideCallback(private val callback: () -> Unit) : ExtendedFloatingActionButton.OnChangedCallback() {
        override fun onShrunken(button: ExtendedFloatingActionButton) {
            super.onShrunken(button)
            callback()
        }
    }

    enum class State {
        Loading, Default
    }
}
