/*
 * Builds a new WhatsNewItemView for each position and adds it to the container. It returns the
 * view itself as the page key, so isViewFromObject compares by identity and destroyItem removes
 * that same view.
 */
package features.whatsnew.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.whatsnew.WhatsNewItem

class WhatsNewPagerAdapter(
  private val context: Context,
  private val items: List<WhatsNewItem>
) : PagerAdapter() {

  override fun getCount(): Int = items.size

  override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    val pageView = WhatsNewItemView(context).apply {
      setItem(items[position])
    }
    container.addView(pageView)
    return pageView
  }

  override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    container.removeView(obj as WhatsNewItemView)
  }
}
