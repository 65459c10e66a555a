/*
 * Each function forwards to another view helper, adding only defaults; fadeIn defaults to the
 * system's medium animation time. blink splits the duration evenly, so blink(900, 3) gives 300 ms
 * steps with 2 passed on. times must be at least 1, since the duration is divided by it.
 */
package common.ui

import android.view.View

/**
 * Fades the view in from transparent to fully opaque.
 */
fun View.fadeIn(duration: Long = context.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()) =
	fadeTo(1f, duration)

/**
 * Fades the view in up to the given alpha.
 */
fun View.fadeInTo(alpha: Float = 1f) = fadeTo(alpha)

/**
 * Fades the view out and hides it at the end.
 */
fun View.fadeOutView() = fadeOut()

/**
 * Flashes the view's background the given number of times, spread over the duration.
 */
fun View.blink(duration: Long, times: Int) = flashBackground(duration / times, times - 1)

/**
 * Reveals the view in a circle growing from the anchor.
 */
fun View.revealFrom(anchor: View) = circularRevealIn(anchor)

/**
 * Hides the view with a shrinking circle.
 */
fun View.collapse() = circularRevealOut()

/**
 * Runs the block once, after the next layout pass.
 */
fun View.afterLayout(callback: () -> Unit) = onNextLayout(callback)

/**
 * The spread operator passes the array on as separate vararg arguments.
 */
fun showViews(vararg views: View) = show(*views)

fun hideViews(vararg views: View) = hide(*views)
