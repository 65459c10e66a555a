package features.dashboard.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

class CustomSwipeRefreshLayout @JvmOverloads constructor(
  context: Context, attrs: AttributeSet
) : SwipeRefreshLayout(context, attrs) {

  private var downX = 0.0f
  private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
  private var hasMovedBeyondSlop = false

  /**
   * Horizontal travel is measured from the latest ACTION_DOWN, and the flag resets there so every
   * gesture starts fresh.
   */
  override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        downX = event.x
        hasMovedBeyondSlop = false
      }
      MotionEvent.ACTION_MOVE -> {
        // Once set, the flag stays true for the rest of the gesture even if the finger returns
        // toward downX, so a horizontal swipe cannot turn into a refresh part-way through.
        if (!hasMovedBeyondSlop) {
          hasMovedBeyondSlop = abs(event.x - downX) > touchSlop
        }

        //Allow the layout to steal touch events as necessary for refresh UI.
        //But once we've moved horizontally beyond touch slop, we want to allow our child layout
        //to handle the gesture instead.
        if (hasMovedBeyondSlop) {
          return false
        }
      }
    }
    return super.onInterceptTouchEvent(event)
  }
}
