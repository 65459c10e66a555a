/*
 * Gives every ViewPager page-change callback an empty body, so subclasses override only the events
 * they need.
 */
package common.ui

import androidx.viewpager.widget.ViewPager

abstract class PageChangeListener : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {}
}
