package common.ui

import androidx.viewpager2.widget.ViewPager2

/**
 * Registers page callbacks on the pager; the selection callback comes last so it can be passed as
 * a trailing lambda.
 */
fun ViewPager2.registerPageListeners(
    onScrollStateChanged: (Int) -> Unit = {},
    onPageSelected: (Int) -> Unit
) = registerOnPageChangeCallback(PageChangeListener2(onScrollStateChanged, onPageSelected))
