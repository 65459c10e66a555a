/*
 * Runs the given callback when an animation ends, and at no other point in the animation.
 */
package common.ui

import android.view.animation.Animation

@Suppress("unused")
class AnimationEndListener(private val onEnd: () -> Unit) : AnimationListenerAdapter() {

    override fun onAnimationEnd(animation: Animation) {
        onEnd()
    }
}
