package common.ui

import android.animation.AnimatorListenerAdapter

/**
 * Animator listener for callers that only act when the animation ends.
 */
abstract class AnimatorEndListener : AnimatorListenerAdapter()
