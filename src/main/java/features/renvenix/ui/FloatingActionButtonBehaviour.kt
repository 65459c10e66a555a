/*
 * Keeps a FrameLayout clear of a Snackbar inside the same CoordinatorLayout by sliding it up as
 * the Snackbar appears and down as it leaves.
 */
package features.renvenix.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.snackbar.Snackbar

import kotlin.math.min

class FloatingActionButtonBehaviour(context: Context?, attributeSet: AttributeSet?): CoordinatorLayout.Behavior<FrameLayout>(context,attributeSet) {

    override fun layoutDependsOn(
        parent    : CoordinatorLayout,
        child     : FrameLayout,
        dependency: View,
    ): Boolean =
        dependency is Snackbar.SnackbarLayout

    override fun onDependentViewChanged(
        parent    : CoordinatorLayout,
        child     : FrameLayout,
        dependency: View,
    ): Boolean    {
        // Example: a 120 px Snackbar fully shown (translationY 0) lifts the child to -120; halfway
        // in (translationY 60) gives -60, and min keeps the child from moving below its place.
        child.translationY = min(0f, dependency.translationY - dependency.height)
        return true
    }
}
