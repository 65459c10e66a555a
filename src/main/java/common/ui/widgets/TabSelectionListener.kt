/*
 * Lets a tab listener implement only onTabSelected by giving the other two callbacks empty
 * defaults.
 */
package common.ui.widgets

import com.google.android.material.tabs.TabLayout

interface TabSelectionListener : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
