/*
 * Returns the adapter position of the view that the SnapHelper would snap to, or NO_POSITION when
 * there is no layout manager or snap view.
 */
package features.calendar.prototype.calendar

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

public fun findSnapPosition(snapHelper: SnapHelper, view: RecyclerView): Int {
    val lm = view.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = snapHelper.findSnapView(lm) ?: return RecyclerView.NO_POSITION
    return lm.getPosition(snapView)
}
