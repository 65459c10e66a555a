/*
 * Registers a PageChangeListener2 built from two optional lambdas on this ViewPager2; each call
 * adds another callback.
 */
package common.ui

import androidx.viewpager2.widget.ViewPager2

internal fun ViewPager2.onChange(
    onScrollStateChangedCallback: ((Int) -> Unit) = {},
    onPageSelected: ((Int) -> Unit) = {}
) = registerOnPageChangeCallback(
    PageChangeListener2(
        onScrollStateChangedCallback,
        onPageSelected
    )
)
