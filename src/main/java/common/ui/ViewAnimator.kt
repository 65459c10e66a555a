/*
 * Slides one view and fades another in or out, waiting for the next global layout pass of an
 * observed view so that widths are measured first. The public entry points pass the screen width
 * in pixels to private helpers. These helpers return early when the fade view is already in the
 * target state, and otherwise register a one-shot layout listener. Each listener removes itself,
 * then runs two animations with the viewanimator library. Fading in slides the view back to 0 and
 * then fades the other view in after a delay. Fading out fades first and then slides the view
 * away.
 */
package common.ui

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewTreeObserver
import com.github.florent37.viewanimator.ViewAnimator as Animations

object ViewAnimator {

    fun startFadeOut(slideView: View, fadeView: View, observedView: View, resources: Resources) {
        fadeOutAndSlide(slideView, fadeView, observedView, resources.displayMetrics.widthPixels)
    }

    fun startFadeIn(slideView: View, fadeView: View, observedView: View, resources: Resources) {
        fadeInAndSlide(slideView, fadeView, observedView, resources.displayMetrics.widthPixels)
    }

    private fun fadeOutAndSlide(slideView: View, fadeView: View, observedView: View, screenWidth: Int) {
        // Views that are already invisible or gone are left alone, so no listener is added.
        if (fadeView.visibility != View.VISIBLE) return

        observedView.viewTreeObserver.addOnGlobalLayoutListener(FadeOutLayoutListener(observedView, fadeView, slideView, screenWidth))
    }

    private fun fadeInAndSlide(slideView: View, fadeView: View, observedView: View, screenWidth: Int) {
        // Only a fade view that is not visible is animated; a visible one returns at once.
        if (fadeView.visibility == View.VISIBLE) return

        observedView.viewTreeObserver.addOnGlobalLayoutListener(FadeInLayoutListener(observedView, slideView, screenWidth, fadeView))
    }

    /**
     * Reads the platform's medium animation duration, in milliseconds.
     */
    fun getMediumAnimTime(context: Context): Int = context.resources.getInteger(android.R.integer.config_mediumAnimTime)

    @JvmStatic
    fun getShortAnimTime(context: Context): Int = context.resources.getInteger(android.R.integer.config_shortAnimTime)

    // Animates once on the next layout pass, then stops listening.
    class FadeInLayoutListener(private val observedView: View, private val slideView: View, private val screenWidth: Int, private val fadeView: View) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            observedView.viewTreeObserver.removeOnGlobalLayoutListener(this)
 
            // The start offset is screenWidth/2 - width/2, which centres the view if its left edge
            // sits at 0. For example, a 1080px screen and a 200px view start at 440px and slide
            // back to 0 over 300ms.
            Animations
                .animate(slideView)
                .translationX(screenWidth / 2f - slideView.width / 2f, 0f)
                .decelerate()
                .duration(300L)
                .start()
 
            // The fade view becomes visible only when its fade begins at 250ms, near the end of
            // the 300ms slide.
            Animations
                .animate(fadeView)
                .alpha(0f, 1f)
                .accelerate()
                .duration(150L)
                .onStart { showView(fadeView) }
                .startDelay(250L)
                .start()
        }

        private fun showView(view: View) {
            view.visibility = View.VISIBLE
        }
    }

    // Animates once on the next layout pass, then stops listening.
    class FadeOutLayoutListener(private val observedView: View, private val fadeView: View, private val slideView: View, private val screenWidth: Int) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            observedView.viewTreeObserver.removeOnGlobalLayoutListener(this)
 
            // The view is set INVISIBLE only after its 150ms fade stops, so it keeps its layout
            // space.
            Animations
                .animate(fadeView)
                .alpha(1f, 0f)
                .accelerate()
                .duration(150L)
                .onStop { hideView(fadeView) }
                .start()
 
            // The slide begins 100ms in and moves to the same offset that FadeInLayoutListener
            // starts from.
            Animations
                .animate(slideView)
                .translationX(0f, screenWidth / 2f - slideView.width / 2f)
                .decelerate()
                .duration(300L)
                .startDelay(100L)
                .start()
        }

        private fun hideView(view: View) {
            view.visibility = View.INVISIBLE
        }
    }
}
