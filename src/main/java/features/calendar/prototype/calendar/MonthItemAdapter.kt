/*
 * Supplies one RecyclerView item per month between startMonth and endMonth, each item holding a
 * nested day grid whose taps come back here. A tap runs through dispatchSelection, which picks
 * extend-end, extend-start or two-tap selection from the mode flags, reports the resulting pair to
 * onRangeSelected and stores it in selectedRange. A non-null selectedRange rebinds every month, so
 * all grids redraw the new range. The flags and selectedRange are read on each bind, and tapCount
 * and lastTappedDate are shared by taps in all months.
 */
package features.calendar.prototype.calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import app.util3.YearMonthFormats
import cyrevel.com.cyrevel.R
import java.time.LocalDate
import java.time.Month
import java.time.Year
import java.time.YearMonth

class MonthItemAdapter(
    startMonth: YearMonth = Year.now().minusYears(1).atMonth(Month.JANUARY),
    endMonth: YearMonth = Year.now().plusYears(1).atMonth(Month.DECEMBER),
    @DimenRes private val cellWidth: Int = R.dimen.view_date_cell_width,
    @DimenRes private val cellHeight: Int = R.dimen.view_date_cell_height,
) : RecyclerView.Adapter<MonthItemAdapter.MonthViewHolder>() {
    /**
     * Built once at construction, so later changes to the bounds need a new adapter.
     */
    private val months =
        YearMonthFormats.createYearMonthRange(startMonth, endMonth)
            .withStep(1L)
            .asIterable().toList()

    var singleDayMode: Boolean = false
    var selectionLocked: Boolean = false

    var extendStartMode: Boolean = false
    var extendEndMode: Boolean = false

    /**
     * Assigning null only stores it, and visible months keep the old range until their next bind.
     */
    var selectedRange: Pair<LocalDate, LocalDate>? = null
        set(value) {
            field = value
            if (value != null) {
                notifyDataSetChanged()
            }
        }



    private var tapCount = 0
    private var lastTappedDate: LocalDate? = null



    /**
     * Keeps the current start when it is before the tapped day and makes that day the end: with
     * Mar 5 to Mar 9, tapping Mar 12 gives Mar 5 to Mar 12, and tapping Mar 2 collapses to Mar 2
     * to Mar 2.
     */
    private fun extendStart(date: LocalDate): Pair<LocalDate, LocalDate> {
        val range = when {
            singleDayMode || selectionLocked -> date to date
            selectedRange?.first?.isBefore(date) == true -> selectedRange!!.first to date
            else -> date to date
        }
        onRangeSelected(range)
        return range
    }
    /**
     * Keeps the current end when it is after the tapped day: with Mar 5 to Mar 9, tapping Mar 7
     * gives Mar 7 to Mar 9, and tapping Mar 10 gives Mar 10 to Mar 10.
     */
    private fun extendEnd(date: LocalDate): Pair<LocalDate, LocalDate> {
        val range = when {
            singleDayMode || selectionLocked -> date to date
            selectedRange?.second?.isAfter(date) == true ->date to selectedRange!!.second!!
            else -> date to date
        }
        onRangeSelected(range)
        return range
    }

    // The first tap starts a range, the second tap closes it.
    private fun selectByTaps(date: LocalDate): Pair<LocalDate, LocalDate>?  {
        // Tapping Mar 5, then Mar 9, then Mar 12 gives counts 1, 2 and 1, so the third tap starts
        // a fresh range.
        tapCount = when {
            singleDayMode || selectionLocked -> 1
            lastTappedDate?.isAfter(date) == true -> 1 // went backwards
            tapCount < 2 -> tapCount + 1
            else -> 1
        }

       val range =  when (tapCount) {
            1 -> date to date
            // selectedRange still holds the first tap's single-day pair here, because
            // onDateSelected stores the result only after this returns.
            2 -> (selectedRange?.first ?: date) to date
            else -> null
        }
        range?.let {
            onRangeSelected(range)
        }

        lastTappedDate = date
        return range
    }

    private fun dispatchSelection(date: LocalDate): Pair<LocalDate, LocalDate>? {
        // extendEndMode is checked first, so it wins when both extend flags are set.
        return when {
            extendEndMode -> extendEnd(date)
            extendStartMode -> extendStart(date)
            else -> selectByTaps(date)
        }
    }
    /**
     * Returns -1 for a day outside the built month range.
     */
    fun indexOfMonth(day: LocalDate): Int = months.indexOf(YearMonth.from(day))

    override fun getItemCount(): Int = months.size
    fun monthAt(position: Int): YearMonth = months[position]

    var selectable: Boolean = true
    var showSelection: Boolean = true
    var today: LocalDate = LocalDate.now()
    var showWeekDays = true

    var onRangeSelected: (Pair<LocalDate, LocalDate>) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder =
        MonthViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_date_picker_month, parent, false),
        )

    /**
     * Every holder is rebound with the adapter's current flags and range, so a recycled holder
     * carries nothing from its previous month.
     */
    override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
        holder.daysAdapter.today = today
        holder.daysAdapter.setMonth(months[position])
        holder.daysAdapter.isCanSelectPast = selectable
        holder.daysAdapter.isCanSelectFuture = showSelection
        holder.daysAdapter.dateRange = selectedRange
        holder.daysAdapter.isOngoing = singleDayMode
        holder.daysAdapter.notifyDataSetChanged()
        holder.daysAdapter.isClickable = showWeekDays

        // Reassigned on each bind so that taps from a recycled holder are handled with the
        // adapter's current state.
        holder.daysAdapter.onDateSelected = { date ->
            val newRange = dispatchSelection(date)
            selectedRange = newRange
            holder.daysAdapter.dateRange = newRange
        }
    }

    /**
     * Inner so that the day grid can be created with the adapter's cell dimensions.
     */
    inner class MonthViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val monthRecycler: RecyclerView = itemView.findViewById(R.id.monthRecyclerView)

        init {
            monthRecycler.adapter = DaysOfMonthAdapter(cellWidth, cellHeight)
        }

        /**
         * Casts whatever adapter is set on monthRecycler, which is the one installed in init.
         */
        val daysAdapter: DaysOfMonthAdapter get() = monthRecycler.adapter as DaysOfMonthAdapter
    }
}
