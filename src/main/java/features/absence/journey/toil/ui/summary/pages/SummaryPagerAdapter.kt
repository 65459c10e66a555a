/*
 * Supplies the summary screen's three pages to a ViewPager2, creating a new page fragment for each
 * position.
 */
package features.absence.journey.toil.ui.summary.pages

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class SummaryPagerAdapter(
  fragment: Fragment
): FragmentStateAdapter(fragment) {
  /**
   * Fixed count, so createFragment throws for any position outside 0 to 2.
   */
  override fun getItemCount(): Int = 3

  override fun createFragment(position: Int): Fragment {
    return when (position) {
      0 -> RequestsPageFragment.create()
      1 -> ToilPageFragment.create()
      2 -> PaidPageFragment.create()
      else -> throw IllegalStateException("No fragment for position $position")
    }
  }
}
