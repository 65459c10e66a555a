/*
 * Lets callers pass a lambda for the animation's end instead of implementing all three
 * AnimationListener callbacks.
 */
package common.ui

import android.view.animation.Animation

/**
 * Animation.AnimationListener with empty callbacks, so subclasses override only what they need.
 * The optional block runs when the animation ends.
 */
open class AnimationListenerAdapter(private val onEnd: () -> Unit = {}) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
    }

    // A subclass that overrides this without calling super skips the onEnd block.
    override fun onAnimationEnd(animation: Animation) {
        onEnd()
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
