/*
 * Supplies ViewPager pages built from a list of sections, one page per section in list order, each
 * titled by its section name. Each instantiation builds a fresh page view, and that view itself
 * serves as the page key.
 */
package features.eap.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import eap.presentation.EapSection

class SectionPagerAdapter(
	private val context: Context,
	private val eapSections: List<EapSection>,
	private val forSelf: Boolean?
): PagerAdapter() {

	override fun getCount(): Int {
		return eapSections.size
	}

	override fun getPageTitle(position: Int): String? {
		val data = eapSections.get(position)
		return data.name
	}

	override fun instantiateItem(container: ViewGroup, position: Int): Any {
		val data = eapSections.get(position)
		val sectionName = data.name
		val sectionImage = data.imageResId
		val sectionIsHome = data.isHomePage
		val sectionBlocks = data.blocks
		val layout = EapSectionPageView(context).apply {
			// Set before the blocks are added because addBlock reads it to choose which block
			// starts expanded.
			forSelf = this@SectionPagerAdapter.forSelf
			// Only the home page shows the image spacers.
			setUseImageMargins(sectionIsHome)
			setImage(sectionImage)
			sectionBlocks.forEachIndexed { blockIndex, block -> addBlock(sectionName, block, blockIndex) }
		}
		container.addView(layout)
		return layout
	}

	override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
		val layout = obj as EapSectionPageView
		container.removeView(layout)
	}

	override fun isViewFromObject(view: View, obj: Any): Boolean {
		return view == obj
	}
}
