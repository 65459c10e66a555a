/*
 * A RecyclerView adapter that lays out the days of one month as a grid of cells. setMonth rebuilds
 * the cell list, with LocalDate.MAX placeholders where a cell falls outside the month, but raises
 * no change notification itself. Placeholders get view type 1 and a fixed-size empty holder; real
 * days get type 0 and a cell sized from the constructor dimensions. Binding a day sets its today
 * indicator, its enabled state from the past/future flags or the ongoing mode, and its range
 * highlighting, and a click on it is reported through onDateSelected.
 */
package features.calendar.prototype.calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import app.util3.isSingleDay
import cyrevel.com.cyrevel.R
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit

class DaysOfMonthAdapter(
    @DimenRes private val cellWidth: Int,
    @DimenRes private val cellHeight: Int
) : RecyclerView.Adapter<DaysOfMonthAdapter.DateViewHolder>() {
    /**
     * While null, no range is drawn and every click is ignored.
     */
    var dateRange: Pair<LocalDate, LocalDate>? = null
    var isOngoing = false
    var isCanSelectPast = true
    var isCanSelectFuture = true
    var today = LocalDate.now()
    var onDateSelected: (LocalDate) -> Unit = {}

    var isClickable: Boolean = true
        set(value) {
            field = value
        }
    private var days: List<LocalDate> = emptyList()
    private var currentMonth = YearMonth.now()

    init {
        setHasStableIds(true)
    }

    fun setMonth(month: YearMonth) {
        currentMonth = month
        days = buildDays(month)
    }

    // Days of the month aligned to Monday-first weeks; cells outside the month hold LocalDate.MAX
    private fun buildDays(month: YearMonth): List<LocalDate> {
        val days = mutableListOf<LocalDate>()
        val firstDay = month.atDay(1)
        val startDay = firstDay.dayOfWeek.value
        var weekDay = firstDay.minusDays((startDay - 1).toLong())
        // For a 30-day month starting on Wednesday (value 3), the walk starts on the Monday two
        // days earlier and fills 3 + 29 + 1 = 33 cells: two placeholders, the 30 days, and one
        // placeholder.
        val daysInWeeks = startDay + ChronoUnit.DAYS.between(firstDay, yearMonthOf(firstDay).atEndOfMonth()) + 1L
        while (days.size < daysInWeeks) {
            if (weekDay.month == month.month) {
                days.add(weekDay)
            } else {
                days.add(LocalDate.MAX)
            }
            weekDay = weekDay.plusDays(1L)
        }
        return days.toList()
    }

    private fun yearMonthOf(date: LocalDate): YearMonth = YearMonth.from(date)

    override fun getItemId(position: Int): Long {
        // The id is the date's hashCode widened to Long.
        return days[position].hashCode().toLong()
    }

    override fun getItemCount(): Int {
        return days.size
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // onCreateViewHolder relies on these values: 0 gets a day cell and anything else an
            // empty cell.
            days[position] == LocalDate.MAX -> 1
            else -> 0
        }
    }

    sealed class DateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        class DayViewHolder(view: View) : DateViewHolder(view) {
            val cell = itemView.findViewById<ViewDateCell>(R.id.viewDateCell)
            fun bindRange(date: LocalDate, range: Pair<LocalDate, LocalDate>, animate: Boolean = false) {
                // For a range from the 3rd to the 5th, the 3rd is selected with a start marker,
                // the 4th is marked in range and the 5th is selected with an end marker; the
                // markers are left off when isSingleDay holds.
                cell.setCellSelected(date == range.first || date == range.second, animate)
                cell.setStartDateRange(date == range.first && !range.isSingleDay(), animate)
                cell.setEndDateRange(date == range.second && !range.isSingleDay(), animate)
                cell.setInDateRange(date > range.first && date < range.second, animate)
            }
        }

        class EmptyViewHolder(view: View) : DateViewHolder(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                inflater.inflate(R.layout.view_holder_date_picker_cell, parent, false)
                    .run {
                        layoutParams.width = parent.context.resources.getDimensionPixelSize(cellWidth)
                        layoutParams.height = parent.context.resources.getDimensionPixelSize(cellHeight)
                        DateViewHolder.DayViewHolder(this)
                    }
            }
            else -> {
                inflater.inflate(R.layout.view_date_picker_cell_empty, parent, false)
                    .run {
                        layoutParams.width = parent.context.resources.getDimensionPixelSize(R.dimen.dialog_view_date_cell_width)
                        layoutParams.height = parent.context.resources.getDimensionPixelSize(R.dimen.dialog_view_date_cell_height)
                        DateViewHolder.EmptyViewHolder(this)
                    }
            }
        }

    }

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        when (holder) {
            is DateViewHolder.DayViewHolder -> {
                val cell = holder.cell
                // Holders are recycled across positions, so the cell is reset before this day's
                // state is applied.
                cell.reset()

                val currentDay = days[position]
                cell.setTodayIndicatorVisible(today == currentDay)
                cell.text = currentDay.dayOfMonth.toString()

                when {
                    isOngoing -> {
                        // Only days up to today are enabled, and the range is bound open-ended to
                        // LocalDate.MAX, so every day after the start shows as in range.
                        cell.isEnabled = currentDay <= today
                        dateRange?.let { holder.bindRange(currentDay, Pair(it.first, LocalDate.MAX)) }
                    }

                    !isOngoing -> {
                        // A day is enabled only if the past/future flags allow its side of today;
                        // with both flags false, only today is enabled.
                        cell.isEnabled = (isCanSelectPast || currentDay >= today) && (isCanSelectFuture || currentDay <= today)
                        dateRange?.let { holder.bindRange(currentDay, it) }
                    }
                }

                // isClickable and dateRange are read when the click happens, while the day itself
                // is captured at bind time.
                cell.setOnClickListener { if (isClickable && dateRange != null) onDateSelected(currentDay) }
                cell.isClickable = isClickable
            }
            else -> {}
        }
    }
}
