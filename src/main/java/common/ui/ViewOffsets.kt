/*
 * Computes a view's position relative to an ancestor by summing left and top along the parent
 * chain.
 */
package common.ui

import android.graphics.Point
import android.view.View
import android.view.ViewParent

object ViewOffsets {
	/**
	 * Adds this view's left and top, then recurses until the parent is the given one; parent must
	 * be an ancestor and every level between must be a View. For example, left 10, top 5 inside a
	 * child at 20, 40 of parent gives (30, 45).
	 */
	private fun accumulateOffset(view: View, parent: ViewParent?, accumulator: Point) {
		with(accumulator) {
			x += view.left
			y += view.top
		}
		
		val viewParent = view.parent
		
		if (viewParent === parent) {
			return
		}
		
		accumulateOffset(viewParent as View, parent, accumulator)
	}
	
	@JvmStatic
	fun computeOffset(view: View, parent: ViewParent?) : Point {
		// A fresh Point starts the sum at (0, 0).
		val offset = Point()
		accumulateOffset(view, parent, offset)
		return offset
	}
}
