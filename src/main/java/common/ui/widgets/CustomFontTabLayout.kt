/*
 * Tab layout that, after each tab is added, sets a bundled font on the TextView children of that
 * tab's view. The font is loaded once when the layout is constructed.
 */
package common.ui.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import cyrevel.com.cyrevel.R
import com.google.android.material.tabs.TabLayout

class CustomFontTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.tabStyle
) : TabLayout(context, attrs, defStyleAttr) {
    private val typeface = ResourcesCompat.getFont(context, R.font.galano_grotesque)

    override fun addTab(tab: TabLayout.Tab, position: Int, updateIndicator: Boolean) {
        super.addTab(tab, position, updateIndicator)

        // Child 0 is taken to be the tab strip, and the new tab's view is found at the tab's own
        // position within it.
        val tabView = (getChildAt(0) as ViewGroup).getChildAt(tab.position) as ViewGroup
        val count = tabView.childCount
        if (count <= 0) return

        var index = 0
        // Do-while style: every child from 0 to count-1 is visited once. Children that are not
        // TextViews are skipped.
        while (true) {
            val currentIndex = index++
            val child = tabView.getChildAt(currentIndex) as? TextView
            child?.setTypeface(typeface, Typeface.NORMAL)

            if (index >= count) break
        }
    }
}
