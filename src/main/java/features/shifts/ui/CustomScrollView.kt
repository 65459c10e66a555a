/*
 * Wraps NestedScrollView so scrolling can be switched off at runtime through scrollingEnabled.
 * While it is false, both touch hooks return false without calling the parent class, so the view
 * never scrolls and never consumes touches.
 */
package features.shifts.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class CustomScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    var scrollingEnabled: Boolean = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return when (scrollingEnabled) {
            true -> super.onInterceptTouchEvent(ev)
            // Not intercepting leaves the gesture to the child views.
            false -> false
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return when (scrollingEnabled) {
            true -> super.onTouchEvent(ev)
            // Returning false means the event is not consumed, so it goes back up to this view's
            // parent.
            false -> false
        }
    }
}
