/*
 * Shows a swipeable row of summary cards with a page indicator and relays every card interaction
 * to whoever is set as actionListener. Items arrive through setItems or replaceItems. Each builds
 * a fresh pager adapter around a private forwarder, so the listener can be swapped at any time
 * without rebuilding pages. The indicator follows the pager's position through a page change
 * listener, advances the pager when tapped and calls refreshListener when long-pressed. Touch
 * handling lets horizontal drags reach the pager while vertical movement shifts the indicator.
 */
package features.summarycards.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import cyrevel.com.cyrevel.R
import common.ui.ViewAnimator
import common.ui.widgets.PageIndicatorView
import dashboard.summary.EapSummary
import dashboard.summary.SummaryUnion
import features.absence.common.domain.models.AbsenceType
import features.absence.planned.domain.models.PlannedAbsence
import features.shifts.domain.Shift
import kotlin.math.abs

class SummaryCardsView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private lateinit var pager: SummaryCardsViewPager

  private lateinit var pageIndicator: PageIndicatorView

  var refreshListener: (() -> Unit)? = null
  var actionListener: SummaryCardActionListener? = null

  /**
   * Created during construction so initViews can register it with the pager.
   */
  private val pageChangeListener: SummaryCardsView.PageChangeListener = PageChangeListener()

  /**
   * False until the first indicator update, so only later updates animate the cards.
   */
  private var itemsLoaded = false

  private fun initViews(context: Context) {
    inflate(context, R.layout.view_summary_cards_pager, this)

    pager = findViewById(R.id.viewPager)
    pager.addOnPageChangeListener(pageChangeListener)

    pageIndicator = findViewById(R.id.pageIndicator)

    touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    // Tapping advances one page and wraps around: with three cards, index 2 goes back to 0.
    pageIndicator.setOnClickListener {
      val pagerItem = pager.currentItem
      if (pagerItem == pageIndicator.itemCount - 1) {
        // if we're on the last card go back to start to loop around
        pager.setCurrentItem(0)
      } else {
        pager.setCurrentItem(pager.currentItem + 1)
      }
    }
    // Returns true, consuming the long press, only when refreshListener is set; otherwise the
    // press is not consumed.
    pageIndicator.setOnLongClickListener {
      refreshListener?.invoke() != null
    }

    // isInEditMode is true only inside the layout editor, which here previews one sample card.
    if (isInEditMode) {
      val dummySummaries = listOf(
        SummaryUnion.withEapSummary(
          EapSummary.create(
            "Need assistance?",
            "Confidential advice and counselling for you"
          )
        )
      )
      setItems(dummySummaries)
    }
  }

  private fun updateIndicator(summaries: List<SummaryUnion>) {
    pageIndicator.setItemCount(summaries.size)
    pageIndicator.currentItem = pager.currentItem

    // only animate if this is a change, not initial load
    if (itemsLoaded) {
      animateChildrenOnLayout()
    }
    itemsLoaded = true
  }

  /**
   * Waits for the next layout pass so the new adapter's pages exist as children, then removes
   * itself so the bounce runs once per call.
   */
  private fun animateChildrenOnLayout() {
    pager.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        pager.viewTreeObserver.removeOnGlobalLayoutListener(this)

        // animate each child
        pager.childCount.takeIf { it > 0 }?.let { count ->
          (0 until count).forEach {
            com.github.florent37.viewanimator.ViewAnimator.animate(pager.getChildAt(it)).bounce().decelerate()
              .duration(ViewAnimator.getMediumAnimTime(pager.context).toLong()).start()
          }
        }
      }
    })
  }

  /**
   * Wraps actionForwarder rather than actionListener, so a listener set later still receives these
   * cards' events.
   */
  fun setItems(summaries: List<SummaryUnion>) {
    pager.adapter = SummaryCardsPagerAdapter(summaries, actionForwarder)
    pageChangeListener.currentPageChanged(pager.currentItem)
    updateIndicator(summaries)
  }

  /**
   * Keeps the user's page: the index is read before the adapter is replaced and restored
   * afterwards.
   */
  fun replaceItems(summaries: List<SummaryUnion>) {
    val currentPosition = pager.currentItem
    pager.adapter = SummaryCardsPagerAdapter(summaries, actionForwarder)
    pager.currentItem = currentPosition
    updateIndicator(summaries)
  }

  /**
   * Must be initialised before the init block below, because setItems in edit mode passes it to
   * the adapter.
   */
  private val actionForwarder = object : SummaryCardActionListener {
    override fun onNavigate(path: String, analyticsName: String) {
      actionListener?.onNavigate(path, analyticsName)
    }

    override fun onAction(action: SummaryCardAction) {
      actionListener?.onAction(action)
    }

    override fun onShiftClicked(shift: Shift) {
      actionListener?.onShiftClicked(shift)
    }

    override fun onAbsenceClicked(absence: PlannedAbsence) {
      actionListener?.onAbsenceClicked(absence)
    }

    override fun onAbsenceTypeClicked(type: AbsenceType) {
      actionListener?.onAbsenceTypeClicked(type)
    }

    override fun onViewAllClicked() {
      actionListener?.onViewAllClicked()
    }
  }

  // region Intercept drag on ViewPager if the top-level control is being moved

  private var touchSlop = 0
  private var downX: Float = 0f
  private var downY: Float = 0f
  private var dragging: Boolean = false

  /**
   * Placed after the property initialisers, which run in declaration order; an earlier init would
   * see actionForwarder still null, and touchSlop would then be reset to 0.
   */
  init {
    initViews(context)
  }

  @SuppressLint("Recycle")
  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    when (ev.action) {
      MotionEvent.ACTION_DOWN -> {
        downX = MotionEvent.obtain(ev).x
        downY = MotionEvent.obtain(ev).y
        dragging = false
      }

      MotionEvent.ACTION_MOVE -> {
        if (!dragging) {
          dragging = abs(ev.x - downX) > touchSlop
        }
        if (dragging) {
          return false
        }
      }
    }
    return super.onInterceptTouchEvent(ev)
  }

  @SuppressLint("ClickableViewAccessibility") // not needed here - this is a container, event is forwarded
  override fun onTouchEvent(event: MotionEvent): Boolean {
    when (event.action) {
      MotionEvent.ACTION_MOVE,
      MotionEvent.ACTION_SCROLL -> pageIndicator.offsetTopAndBottom((event.y - downY).toInt())
    }
    return super.onTouchEvent(event)
  }


  // endregion

  private inner class PageChangeListener : ViewPager.SimpleOnPageChangeListener() {
    fun currentPageChanged(position: Int) {
    }

    /**
     * Keeps the indicator in step with swipes; focus is requested on a later message loop pass,
     * after the page change completes.
     */
    override fun onPageSelected(position: Int) {
      pageIndicator.currentItem = position

      // Ensure focus remains in the ViewPager.
      post {
        pager.requestFocus()
      }
    }

  }
}
