/*
 * Feeds a ViewPager three fixed calendar pages (today, seven days, chosen dates), each built from
 * the matching state in the current PlannerViewModel. Every page is inflated fresh, added to the
 * container and bound. Binding shows exactly one of the content, loading, error or zero-state
 * panels. setPages swaps in a new model, and because getItemPosition always answers POSITION_NONE,
 * the pager then destroys and rebuilds all pages from it. Item clicks, retry taps and summary taps
 * are passed to the constructor callbacks, which are attached again on every rebuild.
 */
package features.calendar.ui

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.databinding.CalendarContentBinding
import cyrevel.com.cyrevel.R
import common.ui.ZeroStateView

class CalendarPagerAdapter(
    private val context: Context,
    private val onPlannerItemClick: (PlannerAdapter.PlannerSelection) -> Unit,
    private val onTryAgain: () -> Unit,
    private val onSummaryClick: () -> Unit
) : PagerAdapter() {

    /**
     * Until setPages is called, today and seven days show Loading and the custom page shows Empty,
     * per PlannerViewModel defaults.
     */
    private var pages: PlannerViewModel = PlannerViewModel()

    /**
     * The key object is the page View returned by instantiateItem, so it can be removed directly.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Valid only for 0..2, matching getCount; bindPage also stores this title as the page's tag.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> context.getString(R.string.calendar_today)
            1 -> context.getString(R.string.calendar_7days)
            2 -> context.getString(R.string.calendar_choose_dates)
            else -> throw IllegalArgumentException("Invalid position: $position")
        }
    }

    /**
     * Replaces the whole model; notifyDataSetChanged plus POSITION_NONE makes every page rebind,
     * not just the changed one.
     */
    fun setPages(pages: PlannerViewModel) {
        this.pages = pages
        notifyDataSetChanged()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated with attachToRoot false and added by hand on the next line, so the View itself
        // can be returned as the page key.
        val view = LayoutInflater.from(context).inflate(R.layout.page_calendar, container, false) as View
        container.addView(view)
        bindPage(position, view)
        view.bindInterceptListener()
        return view
    }

    /**
     * Pages are keyed by their own View, so identity comparison is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * If the base state is a Bundle, its "states" entry is cleared; a null base state passes
     * through as null.
     */
    override fun saveState(): Parcelable? {
        return (super.saveState() as Bundle?)?.apply {
            putParcelableArray("states", null) // Never maintain any states from the base class, just null it out
        }
    }

    override fun getCount(): Int {
        return 3
    }

    /**
     * Forces every existing page to be treated as removed on each data change, so instantiateItem
     * rebinds all three.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    /**
     * Maps pager position to model field: 0 today, 1 seven days, 2 custom dates; any other
     * position throws before anything is bound.
     */
    private fun bindPage(position: Int, view: View) {
        val viewState = if (position == 0) {
            pages.todayPage
        } else if (position == 1) {
            pages.sevenDaysPage
        } else if (position == 2) {
            pages.customDatesPage
        } else {
            throw IllegalStateException("Tried to load a page out of bounds")
        }

        bindState(view, viewState)
        view.tag = getPageTitle(position)
        // Every page wires retry, whatever its current state.
        val tryAgainButton = view.findViewById<TextView>(R.id.tryAgain)
        tryAgainButton.setOnClickListener { onTryAgain() }
        // Only the chosen-dates page shows the calendar and makes its summary clickable.
        if (position == 2) {
            view.findViewById<View>(R.id.calendarView).visibility = View.VISIBLE
            val summaryContainer = view.findViewById<ConstraintLayout>(R.id.summaryContainer)
            summaryContainer.setOnClickListener { onSummaryClick() }
        }
    }

    /**
     * Binds the layout already inflated for the page rather than inflating a new one.
     */
    private fun bindState(view: View, viewState: PlannerViewState) {
        val binding = CalendarContentBinding.bind(view)

        // The else branch catches Empty, the only remaining subclass of the sealed class.
        when (viewState) {
            is PlannerViewState.Content -> bindContent(binding, viewState)
            is PlannerViewState.Loading -> showLoading(binding)
            is PlannerViewState.Error -> showError(binding)
            else -> bindEmptyState(binding)
        }
    }

    /**
     * Sets only the zero-state view and placeholder texts; the other panels keep whatever
     * visibility the layout gives them.
     */
    private fun bindEmptyState(binding: CalendarContentBinding) {
        binding.zeroStateView.visibility = View.VISIBLE
        binding.zeroStateView.setupForType(ZeroStateView.Type.NO_ABSENCES_TO_SHOW_YET)
        binding.dateTextView.setText(R.string.no_dates_selected)
        binding.summaryTextView.setText(R.string.select_some_dates_to_start)
    }

    /**
     * Each new page gets its own listener on its list.
     */
    private fun View.bindInterceptListener() {
        findViewById<RecyclerView>(R.id.recycleView)
                .addOnItemTouchListener(ScrollInterceptListener())
    }

    // Keeps the parent from intercepting scroll events meant for the list
    class ScrollInterceptListener : RecyclerView.OnItemTouchListener {
        /**
         * Only ACTION_SCROLL events make the list ask its parent not to intercept; returning false
         * still lets the RecyclerView handle every event itself.
         */
        override fun onInterceptTouchEvent(view: RecyclerView, event: MotionEvent): Boolean {
            
            if (event.action == MotionEvent.ACTION_SCROLL) {
                view.parent.requestDisallowInterceptTouchEvent(true)
            }
            return false
        }

        override fun onTouchEvent(view: RecyclerView, event: MotionEvent) { }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) { }
    }

    /**
     * Shows the summary and hides error and loading; an empty item list shows the zero-state view
     * instead of the list. A new layout manager and PlannerAdapter are created on each bind, and
     * the adapter's selections are forwarded to the click callback.
     */
    private fun bindContent(binding: CalendarContentBinding, content: PlannerViewState.Content): RecyclerView {
        binding.dateTextView.text = content.dateText
        binding.summaryTextView.text = content.summaryText
        binding.summaryContainer.visibility = View.VISIBLE
        binding.errorView.root.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.zeroStateView.visibility = if (content.items.isEmpty()) View.VISIBLE else View.GONE
        binding.recycleView.visibility = if (content.items.isEmpty()) View.GONE else View.VISIBLE

        val view = binding.recycleView
        val context = view.context

        view.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val adapter = PlannerAdapter()

        adapter.setItems(content.items)
        adapter.selections.subscribe { selection ->
            dispatchItemClick(selection)
        }

        view.adapter = adapter
        view.setHasFixedSize(true)
        return view
    }

    private fun dispatchItemClick(selection: PlannerAdapter.PlannerSelection) {
        onPlannerItemClick(selection)
    }

    /**
     * Hides every other panel; the Error's throwable is not shown.
     */
    private fun showError(binding: CalendarContentBinding) {
        binding.summaryContainer.visibility = View.GONE
        binding.zeroStateView.visibility = View.GONE
        binding.recycleView.visibility = View.GONE
        binding.loadingView.root.visibility = View.GONE
        binding.errorView.root.visibility = View.VISIBLE
    }

    /**
     * Mirror of showError with only the loading panel left visible.
     */
    private fun showLoading(binding: CalendarContentBinding) {
        binding.summaryContainer.visibility = View.GONE
        binding.zeroStateView.visibility = View.GONE
        binding.recycleView.visibility = View.GONE
        binding.errorView.root.visibility = View.GONE
        binding.loadingView.root.visibility = View.VISIBLE
    }
}
