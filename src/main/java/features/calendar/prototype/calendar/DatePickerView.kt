/*
 * A calendar picker view that inflates a binding holding a list of months and a month label, and
 * reports a selected date range. The init block first calls setUp with its default span, which
 * installs a fresh MonthItemAdapter whose range starts as today to today and scrolls the list to
 * today's month. It then sets the label for today's month and attaches a PagerSnapHelper so the
 * list settles one month per page. A SnapScrollListener calls showMonth whenever the list comes to
 * rest on a new page, so the label follows the visible month. Every range the adapter reports is
 * pushed to dateSubject and passed to the current onDateChanged listener.
 */
package features.calendar.prototype.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DatePickerBinding
import app.util3.YearMonthFormats.formatMonthName
import app.util3.YearMonthFormats.formatYearMonth
import cyrevel.com.cyrevel.R
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import java.time.LocalDate
import java.time.Month
import java.time.Year
import java.time.YearMonth

class DatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = DatePickerBinding.inflate(LayoutInflater.from(context), this, true)
    private val dateSubject: Subject<Pair<LocalDate, LocalDate>> = PublishSubject.create()
    /**
     * Starts as a no-op, so range events before a listener is set are ignored.
     */
    private var dateChangedListener: (Pair<LocalDate, LocalDate>) -> Unit = {}
    private var currentMonth: YearMonth? = null
    var today: LocalDate = LocalDate.now()
    /**
     * Changing this rebuilds the label at once; the label is empty while currentMonth is null.
     */
    var yearVisible: Boolean = true
        set(value) {
            field = value
            monthLabel = if (value) currentMonth?.let(::formatYearMonth) ?: "" else currentMonth?.let(::formatMonthName) ?: ""
        }

    private val monthItemAdapter get() = binding.list.adapter as MonthItemAdapter

    /**
     * Reads back the text of the switcher's current child view, so it reflects what is shown, not
     * only the last value set.
     */
    private var monthLabel: String
        get() = (binding.dateSwitcher.currentView as TextView).text.toString()
        set(value) {
            binding.dateSwitcher.setText(value)
        }

    init {
        setUp()

        currentMonth = YearMonth.of(today.year, today.monthValue)
        monthLabel = if (yearVisible) currentMonth?.let(::formatYearMonth) ?: "" else currentMonth?.let(::formatMonthName) ?: ""

        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(binding.list)

        binding.list.addOnScrollListener(SnapScrollListener(pagerSnapHelper, this))
    }

    /**
     * The defaults are evaluated at each call, running from January of last year to December of
     * next year.
     */
    fun setUp(
        fromMonth: YearMonth = Year.now().minusYears(1).atMonth(Month.JANUARY),
        toMonth: YearMonth = Year.now().plusYears(1).atMonth(Month.DECEMBER)
    ) {
        // A new adapter is created on each call, so any range or flags set on the previous adapter
        // are lost if setUp runs again.
        binding.list.adapter = MonthItemAdapter(fromMonth, toMonth).apply {
            selectedRange = Pair(today, today)
            // This calls onDateChanged at event time, so a listener assigned after setUp still
            // receives events.
            onRangeSelected = {
                dateSubject.onNext(it)
                onDateChanged(it)
            }
        }

        scrollToDate(today)
    }

    private fun scrollToDate(date: LocalDate, smooth: Boolean = false) {
        val position = monthItemAdapter.indexOfMonth(date)
        if (smooth) {
            binding.list.smoothScrollToPosition(position)
        } else {
            binding.list.scrollToPosition(position)
        }
    }

    private fun showMonth(month: YearMonth) {
        // Slide the label in from the side matching the scroll direction
        val inOutAnim = currentMonth?.let { when {
            it > month -> Pair(R.anim.slide_fade_in_from_left, R.anim.slide_fade_out_to_right)
            else -> Pair(R.anim.slide_fade_in_from_right, R.anim.slide_fade_out_to_left)
        }}

        inOutAnim?.also {
            binding.dateSwitcher.setInAnimation(binding.dateSwitcher.context, it.first)
            binding.dateSwitcher.setOutAnimation(binding.dateSwitcher.context, it.second)
        }

        currentMonth = month
        monthLabel = if (yearVisible) currentMonth?.let(::formatYearMonth) ?: "" else currentMonth?.let(::formatMonthName) ?: ""
    }

    var canSelectFuture: Boolean
        get() = monthItemAdapter.showSelection
        set(value) {
            monthItemAdapter.showSelection = value
        }

    var canSelectPast: Boolean
        get() = monthItemAdapter.selectable
        set(value) {
            monthItemAdapter.selectable = value
        }

    /**
     * A null assignment does nothing; a non-null one also fires onRangeSelected, so programmatic
     * changes reach dateSubject and the listener too.
     */
    var dateRange: Pair<LocalDate, LocalDate>?
        get() = monthItemAdapter.selectedRange
        set(value) {
            monthItemAdapter.apply {
                value?.let {
                    selectedRange = it
                    onRangeSelected(it)
                }
            }
        }

    var onDateChanged: (Pair<LocalDate, LocalDate>) -> Unit
        get() = dateChangedListener
        set(value) { dateChangedListener = value }

    fun setOneDayOnly(isOneDayOnly: Boolean) { monthItemAdapter.selectionLocked = isOneDayOnly }

    fun setOngoing(ongoing: Boolean) {
        monthItemAdapter.singleDayMode = ongoing
        monthItemAdapter.notifyDataSetChanged()
    }

    private class SnapScrollListener(
        private val snap: PagerSnapHelper,
        private val datePicker: DatePickerView
    ) : RecyclerView.OnScrollListener() {

        /**
         * Starts at NO_POSITION, so the first settled page always updates the label.
         */
        private var lastPosition = RecyclerView.NO_POSITION

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    val snapPosition = findSnapPosition(snap, recyclerView)
                    // The label only changes once scrolling stops on a page different from the
                    // last one handled.
                    if (snapPosition != lastPosition) {
                        datePicker.showMonth(datePicker.monthItemAdapter.monthAt(snapPosition))
                        lastPosition = snapPosition
                    }
                }
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    // All month pages rebind as soon as a drag starts.
                    datePicker.monthItemAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
