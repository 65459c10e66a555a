/*
 * Smoothly scrolls a ScrollView vertically to a descendant view by summing the view's top offset
 * through each parent up to the ScrollView.
 */
package app.util3

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ScrollView

fun ScrollView.scrollToView(view: View) {
    val distanceToView = Point()
    // Adds the view's offset within each parent until this ScrollView is reached.
    fun increaseDistanceToView(view: View, parent: ViewParent) {
        // The view must sit inside this ScrollView; the walk stops only on reaching it.
        val viewGroup = parent as ViewGroup
        distanceToView.x += view.left
        distanceToView.y += view.top

        if (viewGroup == this) return

        increaseDistanceToView(viewGroup, viewGroup.parent)
    }

    increaseDistanceToView(view, view.parent)
    // Only y is used, e.g. a view at top 40 in a layout at top 100 scrolls to 140.
    smoothScrollTo(0, distanceToView.y)
}
