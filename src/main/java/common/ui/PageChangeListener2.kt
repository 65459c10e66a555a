/*
 * Adapts two lambdas to ViewPager2.OnPageChangeCallback, forwarding scroll-state changes and page
 * selections. Scroll-progress callbacks keep the default behaviour.
 */
package common.ui

import androidx.viewpager2.widget.ViewPager2

class PageChangeListener2(private val scrollStateListener: (Int) -> Unit, private val pageSelectedListener: (Int) -> Unit) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        scrollStateListener(state)
    }

    override fun onPageSelected(position: Int) {
        pageSelectedListener(position)
    }
}
