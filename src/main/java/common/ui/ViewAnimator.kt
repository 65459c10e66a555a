package common.ui

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewTreeObserver
import s0.d_2

object ViewAnimator {

    fun startFadeOut(slideView: View, fadeView: View, observedView: View, resources: Resources) {
        fadeOutAndSlide(slideView, fadeView, observedView, resources.displayMetrics.widthPixels)
    }

    fun startFadeIn(slideView: View, fadeView: View, observedView: View, resources: Resources) {
        fadeInAndSlide(slideView, fadeView, observedView, resources.displayMetrics.widthPixels)
    }

    private fun fadeOutAndSlide(slideView: View, fadeView: View, observedView: View, screenWidth: Int) {
        // Nothing to fade out if the view is not already visible.
        if (fadeView.visibility != View.VISIBLE) return

        // Waits for layout so slideView.width is measured before the offset is computed.
        observedView.viewTreeObserver.addOnGlobalLayoutListener(FadeOutLayoutListener(observedView, fadeView, slideView, screenWidth))
    }

    private fun fadeInAndSlide(slideView: View, fadeView: View, observedView: View, screenWidth: Int) {
        // Skips if already shown, so repeated calls do not replay the animation.
        if (fadeView.visibility == View.VISIBLE) return

        observedView.viewTreeObserver.addOnGlobalLayoutListener(FadeInLayoutListener(observedView, slideView, screenWidth, fadeView))
    }

    fun getMediumAnimTime(context: Context): Int = context.resources.getInteger(android.R.integer.config_mediumAnimTime)

    @JvmStatic
    fun getShortAnimTime(context: Context): Int = context.resources.getInteger(android.R.integer.config_shortAnimTime)

    // Animates once on the next layout pass, then stops listening.
    class FadeInLayoutListener(private val observedView: View, private val slideView: View, private val screenWidth: Int, private val fadeView: View) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            // Removed first because global layout fires repeatedly; otherwise the animation would
            // restart on every pass.
            observedView.viewTreeObserver.removeOnGlobalLayoutListener(this)
 
            d_2
                .h(slideView)
                .x(screenWidth / 2f - slideView.width / 2f, 0f)
                .h()
                .j(300L)
                .o()
 
            d_2
                .h(fadeView)
                .b(0f, 1f)
                .a()
                .j(150L)
                .l { showView(fadeView) }
                .p(250L)
                .o()
        }

        private fun showView(view: View) {
            view.visibility = View.VISIBLE
        }
    }

    // Animates once on the next layout pass, then stops listening.
    class FadeOutLayoutListener(private val observedView: View, private val fadeView: View, private val slideView: View, private val screenWidth: Int) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            observedView.viewTreeObserver.removeOnGlobalLayoutListener(this)
 
            d_2
                .h(fadeView)
                .b(1f, 0f)
                .a()
                .j(150L)
                .m { hideView(fadeView) }
                .o()
 
            d_2
                .h(slideView)
                .x(0f, screenWidth / 2f - slideView.width / 2f)
                .h()
                .j(300L)
                .p(100L)
                .o()
        }

        private fun hideView(view: View) {
            view.visibility = View.INVISIBLE
        }
    }
}
