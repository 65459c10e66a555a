/*
 * A horizontal row of image dots, one per page, where setItemCount rebuilds the children and
 * currentItem repaints them. Selected and unselected drawables and the spacing come from styled
 * attributes, with drawable defaults. In edit mode three dots are created for the layout preview.
 * An accessibility delegate labels the click and long-click actions.
 */
package common.ui.widgets

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import cyrevel.com.cyrevel.R

class PageIndicatorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    @DrawableRes
    private var selectedResId: Int = 0

    @DrawableRes
    private var unselectedResId: Int = 0

    private var itemPadding: Int = 0

    /**
     * The value is not range-checked, so an index outside 0 until itemCount leaves every dot
     * unselected, while the description still uses it.
     */
    var currentItem: Int = 0
        set(currentItem) {
            field = currentItem
            val n = this.itemCount
            if (n > 0) {
                var i = 0
                while (i < n) {
                    val iv = getChildAt(i) as ImageView
                    iv.setImageResource(if (i == currentItem) selectedResId else unselectedResId)
                    ++i
                }
            }
            // For example, currentItem 1 with four dots gives "Displaying item 2 of 4".
            contentDescription = "Displaying item ${currentItem + 1} of $itemCount"
        }

    val itemCount: Int
        get() = childCount

    init {
        ViewCompat.setAccessibilityDelegate(this, AccessibilityActionDelegate())
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.PageIndicatorView, 0, 0)
        try {
            this.selectedResId = ta.getResourceId(1, R.drawable.pageindicator_selected)
            this.unselectedResId = ta.getResourceId(2, R.drawable.pageindicator_unselected)
            // Half of the attribute value goes on each inner side of a dot, so neighbours end up
            // the full value apart; for example, 16 px gives 8 px per side.
            this.itemPadding = ta.getDimensionPixelSize(0, 0) / 2
        } finally {
            ta.recycle()
        }

        if (this.isInEditMode) {
            setItemCount(3)
            this.itemPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).toInt()
        }
    }

    fun setItemCount(count: Int) {
        removeAllViews()
        if (count > 0) {
            var i = 0
            while (i < count) {
                val iv = ImageView(context)
                // For three dots with padding p, the left and right padding are (0,p), (p,p) and
                // (p,0), so the outer edges get none.
                val paddingLeft = if (i > 0) itemPadding else 0
                val paddingRight = if (i < count - 1) itemPadding else 0
                iv.setPadding(paddingLeft, 0, paddingRight, 0)
                addView(iv)
                ++i
            }
        }
        // Assigning the property to itself runs its setter, which paints the new children and
        // refreshes the description.
        currentItem = currentItem
    }

    /**
     * Only the action labels are added here; the delegate handles neither the click nor the long
     * click.
     */
    class AccessibilityActionDelegate : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View?, info: AccessibilityNodeInfoCompat?) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            host?.let {
                val accessibilityAction = AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, host.context.getString(R.string.Advance_to_next_item))
                val refreshAccessibility = AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_LONG_CLICK, host.context.getString(R.string.refresh))
                info?.addAction(accessibilityAction)
                info?.addAction(refreshAccessibility)
            }
        }
    }
}
