/*
 * Pager for the summary cards that styles each page by its offset from the centre, fading,
 * shrinking and lowering it as it moves away. The transformer runs on every scroll frame, with
 * position 0 for the centred page and ±1 for its neighbours. Card pages get elevation directly,
 * and wrapper layouts get it on their CardView children.
 */
package features.summarycards.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.ViewPager
import cyrevel.com.cyrevel.R
import kotlin.math.abs

class SummaryCardsViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
  private val minElevation = resources.getDimension(R.dimen.dashboard_summary_card_elevation_min)
  private val maxElevation = resources.getDimension(R.dimen.dashboard_summary_card_elevation_max)

  init {
    pageMargin = resources.getDimension(R.dimen.dashboard_summary_card_margin).toInt()

    // Increase elevation of our summary cards as they get clearer.
    setPageTransformer(false, ElevationPageTransformer())
  }

  private inner class ElevationPageTransformer : ViewPager.PageTransformer {
    /**
     * At position 0.5 the page has alpha 0.7 and scale 0.95; at ±1 it has alpha 0.4 and scale 0.9.
     */
    private fun alphaForOffset(offset: Float) = Math.max(1f - (0.6f * abs(offset)), 0f)
    private fun scaleForOffset(offset: Float) = Math.max(1f - (0.1f * abs(offset)), 0f)
    /**
     * Quadratic in distance from centre: max at 0, a quarter of the range above min at 0.5, and
     * min at ±1.
     */
    private fun elevationForOffset(offset: Float) =
      minElevation + (maxElevation - minElevation) * Math.pow(-abs(offset) + 1.0, 2.0).toFloat()

    private fun setCardElevation(view: View, elevation: Float) {
      (view as? CardView)?.cardElevation = elevation
    }

    override fun transformPage(view: View, position: Float) {
      view.alpha = alphaForOffset(position)

      if (view is CardView) {
        view.cardElevation = elevationForOffset(position)
      } else {
        // A page that is not a CardView must be a ViewGroup or this cast throws; only its direct
        // CardView children change.
        view as ViewGroup
        (0 until view.childCount).forEach {
          setCardElevation(view.getChildAt(it), elevationForOffset(position))
        }
      }

      // Pages to the right shrink about their right edge and all others about their left edge.
      view.pivotX = if (position > 0f) view.measuredWidth.toFloat() else 0f
      view.pivotY = view.measuredHeight / 2f
      val scale = scaleForOffset(position)
      view.scaleX = scale
      view.scaleY = scale
    }
  }
}
