/*
 * Extension helpers for View visibility, fades, circular reveals, layout listeners and
 * accessibility. The fades use the view's ViewPropertyAnimator, where each setListener call
 * replaces the one shared listener, so the latest call decides what happens at animation end.
 * Fade-outs and reveal-outs end by setting GONE, while fade-ins and reveal-ins set VISIBLE first.
 * The visibility helpers only ever use VISIBLE or GONE.
 */
package common.ui

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.animation.AnimatorListenerAdapter
import androidx.annotation.AnimRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import cyrevel.com.cyrevel.R

/**
 * Leaves visibility alone when predicate is false, so showIf never hides and hideIf never shows.
 */
private fun View.setVisibilityIf(visibility: Int, predicate: () -> Boolean) {
	if (predicate()) this.visibility = visibility
}

fun View.showIf(predicate: () -> Boolean) = setVisibilityIf(View.VISIBLE, predicate)

fun show(vararg views: View) {
	for (view in views) view.visibility = View.VISIBLE
}

/**
 * Animates the background from white to Pink1_20 and back. ArgbEvaluator blends each color channel
 * instead of interpolating the raw Int. repeatCount counts extra cycles, so 2 gives three flashes
 * of duration each.
 */
fun View.flashBackground(duration: Long, repeatCount: Int) {
	val flashBackgroundAnimation = ObjectAnimator.ofInt(
		this
		, "backgroundColor"
		, Color.WHITE
		, ContextCompat.getColor(context, R.color.Pink1_20)
		, Color.WHITE
	)

	flashBackgroundAnimation.apply {
		setEvaluator(ArgbEvaluator())
		this.duration = duration
		this.repeatCount = repeatCount
	}.start()
}

// Fades fadingInView in while this view fades out and is then hidden
fun View.crossFade(fadingInView: View, duration: Long = context.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()) {
	// Starting at alpha 0 and VISIBLE makes the fade-in show. Passing null clears any end listener
	// a previous fadeOut left on this animator, which would otherwise hide the view.
	fadingInView.alpha = 0F
	fadingInView.visibility = View.VISIBLE
	fadingInView.animate()
		.alpha(1F)
		.setDuration(duration)
		.setListener(null)

	animate()
		.alpha(0F)
		.setDuration(duration)
		.setListener(object : AnimatorListenerAdapter() {
			override fun onAnimationEnd(animation: Animator) {
				visibility = View.GONE
			}
		})
}

/**
 * Disables Layout Animation
 *
 * Disables any inherited layout animation when called
 */
fun View.disableLayoutAnimation() =
	(this as? ViewGroup)?.layoutTransition?.setAnimateParentHierarchy(false)

/**
 * Views that are not ViewGroups, and groups without a LayoutTransition, are left untouched.
 */
fun View.enableLayoutAnimation() =
	(this as? ViewGroup)?.layoutTransition?.setAnimateParentHierarchy(true)

fun View.circularRevealIn(anchor: View? = null, listener: AnimatorListenerAdapter? = null) {
	// Centers on the anchor's middle, taken from its x and y, or else on this view's own middle.
	// For example, an anchor at x 100 with measured width 50 gives cx 125.
	val cx = anchor?.let { (it.x + it.measuredWidth / 2).toInt() } ?: measuredWidth / 2
	val cy = anchor?.let { (it.y + it.measuredHeight / 2).toInt() } ?: measuredHeight / 2
	// Uses the larger side as the final radius, so a view 300 by 200 reveals out to 300.
	val finalRadius = maxOf(width, height).toFloat()
	val anim = ViewAnimationUtils.createCircularReveal(this, cx, cy, 0f, finalRadius)
	// A passed listener replaces the default, so the caller must make the view visible itself.
	anim.addListener(listener ?: object : AnimatorListenerAdapter() {
		override fun onAnimationStart(animation: Animator) {
			visibility = View.VISIBLE
		}
	})
	anim.start()
}

fun View.circularRevealOut(anchor: View? = null, listener: AnimatorListenerAdapter? = null) {
	val cx = anchor?.let { (it.x + it.measuredWidth / 2).toInt() } ?: measuredWidth / 2
	val cy = anchor?.let { (it.y + it.measuredHeight / 2).toInt() } ?: measuredHeight / 2
	// Shrinks from a radius equal to the width down to zero. As with circularRevealIn, a passed
	// listener replaces the GONE step.
	val initialRadius = width.toFloat()
	val anim = ViewAnimationUtils.createCircularReveal(this, cx, cy, initialRadius, 0f)
	anim.addListener(listener ?: object : AnimatorListenerAdapter() {
		override fun onAnimationEnd(animation: Animator) {
			visibility = View.GONE
		}
	})
	anim.start()
}

fun View.setVisibleAnimated(visible: Boolean) {
	// Only a change of visibility animates; calling with true while visible restores full
	// opacity, so a fade-out under way is reversed instead of hiding the view.
	if (visibility != View.VISIBLE && visible) {
		fadeTo()
	} else if (visible) {
		animate().setListener(null).alpha(1f)
	}
	// Checked after the branches above, which only run when visible is true, so a fade-in just
	// started is never faded out here.
	if (visibility == View.VISIBLE && !visible) {
		fadeOut()
	}
}

fun View.fadeTo(alpha: Float = 1f, duration: Long = context.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong(), listener: AnimatorListenerAdapter? = null) {
	// Always restarts from transparent, even when the view is already shown, so a visible view
	// fades in again.
	this.alpha = 0f
	visibility = View.VISIBLE
	animate()
		.alpha(alpha)
		.setDuration(duration)
		.setListener(listener)
}

/**
 * Without a listener the view becomes GONE when the fade ends; a passed listener replaces that
 * step.
 */
fun View.fadeOut(duration: Long = context.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong(), listener: AnimatorListenerAdapter? = null) {
	animate()
		.alpha(0f)
		.setDuration(duration)
		.setListener(listener ?: object : AnimatorListenerAdapter() {
			override fun onAnimationEnd(animation: Animator) {
				visibility = View.GONE
			}
		})
}

private fun notifyFocus(callback: () -> Unit, v: View, hasFocus: Boolean) {
	if (hasFocus) {
		callback()
	}
}

fun View.onFocusGained(callback: () -> Unit) {
	// Replaces any existing focus listener. The callback runs on each focus gain and never on
	// loss.
	onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus -> notifyFocus(callback, view, hasFocus) }
}

fun hide(vararg views: View) {
	for (view in views) view.visibility = View.GONE
}

fun View.animateWith(
	@AnimRes animResourceId: Int,
	visible: Boolean = true,
	clearOnEnd: Boolean = true,
	animationListener: Animation.AnimationListener? = null
) {
	// The animation is set on the view rather than started here. visible chooses between showing
	// at the start and hiding at the end.
	animation = AnimationUtils.loadAnimation(context, animResourceId).apply {
		setAnimationListener(object : AnimationListenerAdapter() {
			override fun onAnimationStart(animation: Animation) {
				if (visible) this@animateWith.visibility = View.VISIBLE
			}

			override fun onAnimationEnd(animation: Animation) {
				if (!visible) this@animateWith.visibility = View.GONE
				if (clearOnEnd) this@animateWith.clearAnimation()
			}
		})
	}
	// Setting this replaces the listener above, so when one is passed the visibility and
	// clearAnimation steps are skipped.
	animationListener?.let { animation.setAnimationListener(it) }
}

inline fun View.onNextLayout(crossinline callback: () -> Unit) {
	viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
		override fun onGlobalLayout() {
			// Removing itself first makes the callback run once, on the next global layout only.
			viewTreeObserver.removeOnGlobalLayoutListener(this)
			callback()
		}
	})
}

fun View.setBackgroundColorRes(@ColorRes colorRes: Int) = setBackgroundColor(ContextCompat.getColor(context, colorRes))

fun View.setBackgroundRes(@DrawableRes drawableResId: Int) {
	background = ResourcesCompat.getDrawable(resources, drawableResId, null)
}

/**
 * The resolved string becomes the label of the view's click action through setAccessibilityLabel.
 */
fun View.setContentDescriptionRes(@StringRes stringResId: Int) = setAccessibilityLabel(context.getString(stringResId))

fun View.setAccessibilityLabel(label: String) {
	// Replaces any accessibility delegate already on the view. The super call fills the default
	// node info before the labeled click action is added.
	ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
		override fun onInitializeAccessibilityNodeInfo(host: View?, info: AccessibilityNodeInfoCompat?) {
			super.onInitializeAccessibilityNodeInfo(host, info)
			info?.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, label))
		}
	})
}

@Suppress("unused")
fun View.hideIf(predicate: () -> Boolean) = setVisibilityIf(View.GONE, predicate)
