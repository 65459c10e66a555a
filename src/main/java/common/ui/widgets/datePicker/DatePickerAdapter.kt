/*
 * Drives a scrolling month calendar in a seven-column grid. The constructor lays out every month
 * from start up to, but not including, end in one flat list: a header, seven week-day labels and
 * 42 day cells per month. Taps on day cells take one of three pick paths, chosen by the mode
 * flags. Every path ends in selectDateRange, which stores the range, calls both listeners and
 * rebinds all cells. styleDay then restyles each day from the stored range, minDate, today and the
 * mode flags; getSpanSize must be wired into the grid's span lookup so that headers fill a whole
 * row.
 */
package common.ui.widgets.datePicker

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import cyrevel.com.cyrevel.R
import app.util3.YearMonthFormats.formatYearMonth
import common.ui.setBackgroundColorRes
import common.ui.setBackgroundRes
import common.ui.setTextColorRes
import common.ui.setTypefaceRes
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

internal class DatePickerAdapter(start: YearMonth, end: YearMonth, mode: DatePickerView.SelectionMode) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Current selection, read by styleDay on every bind; both are set together only in
     * selectDateRange, so they stay null until the first selection.
     */
    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null
    /**
     * Previous tap in range mode, used only by pickDate to detect a tap earlier than the last one.
     */
    private var lastPickedDate: LocalDate? = null
    /**
     * Days before this are greyed and ignore taps; a new value shows only as cells are next bound.
     */
    var minDate = LocalDate.parse("2016-01-01")
    /**
     * Set only by setSelectionMode: ongoing limits picks to today or earlier, and singleDate makes
     * each tap select one day.
     */
    private var ongoing = false
    private var singleDate = false
    /**
     * 0 before any range-mode tap, then 1 after the tap that opens a range and 2 after the tap
     * that closes it.
     */
    private var pickCount = 0

    var datesChangedListener: DatesChangedListener? = null
    /**
     * No-op until setDateRangeListener replaces it.
     */
    private var selectedDateRange = { _: LocalDate, _: LocalDate -> }
    private val items = mutableListOf<DatePickerItem>()

    init {
        setSelectionMode(mode)

        var month = start

        // Example: start January and end April give January, February and March, with 50 items
        // each (1 header, 7 labels, 42 cells).
        while (month.isBefore(end)) {
            items.add(DatePickerItem.Month(month))
            // DayOfWeek.values() runs Monday to Sunday, matching the Monday-first day grid built
            // by createMonthItems.
            items.addAll(DayOfWeek.values().map { DatePickerItem.WeekDay(it) })
            items.addAll(createMonthItems(month))

            month = month.plusMonths(1)
        }
    }

    fun getMonthPosition(date: LocalDate): Int {
        val month = YearMonth.of(date.year, date.month)

        // Works because Month is a data class, so a fresh instance equals the stored header; a
        // month outside the built span gives -1.
        return items.indexOf(DatePickerItem.Month(month))
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is DatePickerItem.EmptyItem -> VIEW_TYPE_EMPTY
            is DatePickerItem.Date -> VIEW_TYPE_DAY
            is DatePickerItem.Month -> VIEW_TYPE_MONTH
            is DatePickerItem.WeekDay -> VIEW_TYPE_WEEK_DAY
        }
    }

    /**
     * Month headers fill a whole row of MAX_COLUMNS; every other item takes one column.
     */
    fun getSpanSize(i: Int): Int {
        return when (items[i]) {
            is DatePickerItem.Month -> MAX_COLUMNS
            else -> 1
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is DatePickerItem.Month -> {
                // onCreateViewHolder creates month headers as WeekDayViewHolder and week-day
                // labels as MonthViewHolder, so these casts must change together with it.
                val monthViewHolder = viewHolder as WeekDayViewHolder
                val month = item.yearMonth
                monthViewHolder.weekDayText.text = formatYearMonth(month)
                monthViewHolder.weekDayText.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
                // 15 dp of left padding, converted with the system display metrics.
                monthViewHolder.weekDayText.setPadding(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    15f,
                    Resources.getSystem().displayMetrics
                ).toInt(), 0, 0, 0)
            }
            is DatePickerItem.WeekDay -> {
                val weekDayViewHolder = viewHolder as MonthViewHolder
                weekDayViewHolder.monthText.setTypefaceRes(R.font.galano_grotesque_bold)
                val daysOfWeek = viewHolder.itemView.context.resources.getStringArray(R.array.days_of_week)
                // DayOfWeek.value is 1 for Monday to 7 for Sunday, so the array needs seven
                // Monday-first entries; Wednesday (3) reads index 2.
                weekDayViewHolder.monthText.text = daysOfWeek[item.dayOfWeek.value - 1]
            }
            is DatePickerItem.Date -> {
                val dayViewHolder = viewHolder as DayViewHolder
                val date = item.localDate
                dayViewHolder.dayText.text = date.dayOfMonth.toString()
                // The listener is replaced on every bind and captures this cell's date; the
                // disabled flag it reads is set by styleDay below.
                dayViewHolder.dayText.setOnClickListener {

                    if (!dayViewHolder.disabled) {
                        when {
                            // singleDate is tested first, so SINGLE_DATE_NOT_FUTURE, which sets
                            // both flags, takes the single-date path.
                            singleDate -> selectSingleDate(date)
                            ongoing -> selectOngoingDate(date)
                            else -> pickDate(date)
                        }
                    }
                }

                styleDay(dayViewHolder, date, minDate)
            }
            is DatePickerItem.EmptyItem -> {}
        }
    }

    private fun selectSingleDate(date: LocalDate) {
        val today = LocalDate.now()
        // In SINGLE_DATE_NOT_FUTURE a future day is ignored; today and earlier days are selected
        // as a one-day range.
        if (singleDate && ongoing && date.isAfter(today)) return

        selectDateRange(date, date)
    }

    private fun selectOngoingDate(date: LocalDate) {
        val today = LocalDate.now()

        // The range runs from the tapped day to today, so tapping today gives a one-day range and
        // a future day does nothing.
        if (!date.isAfter(today)) {
            selectDateRange(date, today)
        }
    }

    // The first pick starts a new range, the second one closes it; picking an earlier date starts over.
    private fun pickDate(date: LocalDate) {
        // Example: taps on the 10th, 15th and 20th give 10–10, then 10–15, then 20–20 as the third
        // tap resets; tapping the 5th after the 10th also resets, to 5–5.
        pickCount = if ((lastPickedDate?.isAfter(date) == true) || pickCount >= 2) {
            1
        } else {
            pickCount + 1
        }

        when (pickCount) {
            1 -> selectDateRange(date, date)
            // startDate is whatever selectDateRange stored last, which includes selections made
            // from outside the adapter between taps.
            2 -> selectDateRange(startDate ?: date, date)
        }

        lastPickedDate = date
    }

    @Suppress("MagicNumber")
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(viewGroup.context)
        val textView = inflater.inflate(R.layout.calendar_control_day, viewGroup, false) as TextView
        // Cells are square, at one seventh of the screen width (1080 px gives 154 px); every view
        // type gets this height because it is set before the branch.
        val cellSize = viewGroup.context.resources.displayMetrics.widthPixels / MAX_COLUMNS
        textView.layoutParams.height = cellSize

        // VIEW_TYPE_EMPTY falls to the else branch, and onBindViewHolder leaves those holders
        // untouched.
        return when (viewType) {
            VIEW_TYPE_DAY -> {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                textView.layoutParams.height = cellSize
                DayViewHolder(textView)
            }
            VIEW_TYPE_MONTH -> {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                textView.layoutParams.height = cellSize
                WeekDayViewHolder(textView)
            }
            VIEW_TYPE_WEEK_DAY -> {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                MonthViewHolder(textView)
            }
            else -> WeekDayViewHolder(textView)
        }
    }

    fun setDateRangeListener(listener: (LocalDate, LocalDate) -> Unit) {
        selectedDateRange = listener
    }

    fun selectDateRange(start: LocalDate, end: LocalDate) {
        startDate = start
        endDate = end
        datesChangedListener?.onDatesChanged(start, end)
        selectedDateRange(start, end)

        // Every cell is rebound so that both the old and the new range are restyled; the two
        // listeners have already been called by this point.
        notifyDataSetChanged()
    }

    /**
     * ONGOING and SINGLE_DATE_NOT_FUTURE set ongoing, and both SINGLE modes set singleDate; the
     * stored range is kept, and only its styling and the tap path change.
     */
    fun setSelectionMode(mode: DatePickerView.SelectionMode) {
        when (mode) {
            DatePickerView.SelectionMode.ONGOING -> {
                ongoing = true
                singleDate = false
            }
            DatePickerView.SelectionMode.DATE_RANGE -> {
                ongoing = false
                singleDate = false
            }
            DatePickerView.SelectionMode.SINGLE_DATE_NOT_FUTURE -> {
                ongoing = true
                singleDate = true
            }
            DatePickerView.SelectionMode.SINGLE_DATE -> {
                ongoing = false
                singleDate = true
            }
        }

        notifyDataSetChanged()
    }

    inner class WeekDayViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val weekDayText: TextView = view.findViewById(R.id.day_text_view)
    }

    inner class MonthViewHolder(dayText: View) : RecyclerView.ViewHolder(dayText) {
        val monthText: TextView = dayText.findViewById(R.id.day_text_view)
    }

    inner class DayViewHolder(dayText: View) : RecyclerView.ViewHolder(dayText) {
        /**
         * Set by styleDisabled, cleared by reset, and read by the click listener to ignore taps.
         */
        var disabled = false
        val dayText: TextView = dayText.findViewById(R.id.day_text_view)

        fun styleToday() {
            dayText.setBackgroundRes(R.drawable.calendar_control_cell_today)
            dayText.background
                .let { it as GradientDrawable }
                .apply {
                    // A 2 px outline in the accent colour marks today; the cast requires this
                    // background to be a GradientDrawable.
                    setStroke(2, resolveColor(itemView.context, R.color.Blue2))
                }

            dayText.setTextColorRes(R.color.Black)
            dayText.setTypefaceRes(R.font.galano_grotesque)
        }

        fun styleDisabled() {
            disabled = true
            dayText.background = null
            dayText.setTextColorRes(R.color.Grey)
        }

        /**
         * styleDay calls this first, so a recycled cell loses the previous date's background,
         * colours and disabled flag.
         */
        fun reset() {
            dayText.background = null
            disabled = false
            dayText.setTextColorRes(R.color.Black)
            dayText.setTypefaceRes(R.font.galano_grotesque)
        }

        fun styleEndDate() {
            dayText.setBackgroundRes(R.drawable.calendar_control_cell_end_date)
            dayText.background
                .let { it as GradientDrawable }
                .setColor(resolveColor(itemView.context, R.color.Blue2))
            dayText.setTextColorRes(R.color.White)
            dayText.setTypefaceRes(R.font.galano_grotesque_bold)
        }

        /**
         * Used for the end date in ongoing modes: the same background as styleEndDate, but at
         * alpha 30 of 255 and with black text.
         */
        fun styleEndDateDimmed() {
            dayText.setBackgroundRes(R.drawable.calendar_control_cell_end_date)
            dayText.background
                .let { it as GradientDrawable }
                .setColor(resolveColor(itemView.context, R.color.Blue2))
            dayText.background.alpha = 30
            dayText.setTextColorRes(R.color.Black)
            dayText.setTypefaceRes(R.font.galano_grotesque)
        }

        /**
         * Days strictly between start and end get a light tint at alpha 30 of 255.
         */
        fun styleInRange() {
            dayText.setBackgroundColorRes(R.color.Blue2)
            dayText.background.alpha = 30
            dayText.setTextColorRes(R.color.Black)
            dayText.setTypefaceRes(R.font.galano_grotesque)
        }

        fun styleSingleDay() {
            dayText.setBackgroundRes(R.drawable.calendar_control_cell_single_day)
            dayText.background
                .let { it as GradientDrawable }
                .setColor(resolveColor(itemView.context, R.color.Blue2))
            dayText.setTextColorRes(R.color.White)
            dayText.setTypefaceRes(R.font.galano_grotesque_bold)
        }

        fun styleStartDate() {
            dayText.setBackgroundRes(R.drawable.calendar_control_cell_start_date)
            dayText.background
                .let { it as GradientDrawable }
                .setColor(resolveColor(itemView.context, R.color.Blue2))
            dayText.setTextColorRes(R.color.White)
            dayText.setTypefaceRes(R.font.galano_grotesque_bold)
        }
    }

    @ColorInt
    private fun resolveColor(context: Context, @ColorRes color: Int) =
        ResourcesCompat.getColor(context.resources, color, null)

    private fun styleDay(holder: DayViewHolder, date: LocalDate?, minDate: LocalDate) {
        date?.let {
            holder.dayText.text = date.dayOfMonth.toString()
            holder.reset()

            val start = startDate
            val end = endDate
            val today = LocalDate.now()

            val isStartDate = start?.isEqual(date) == true
            // Together with isRangeEndOfTime this means strictly between start and end; for the
            // 3rd to the 8th, that is the 4th to the 7th.
            val isInRange = start?.isBefore(date) == true
            val isEndDate = end?.isEqual(date) == true
            val isRangeEndOfTime = end?.isAfter(date) == true
            val isSingleDayRange = end != null && start?.isEqual(end) == true
            val isToday = date.isEqual(today)
            val dateAfterToday = date.isAfter(today)

            // minDate itself stays enabled.
            val isDisabled = date < minDate

            // Checks run in this order and the first match wins.
            when {
                isDisabled -> holder.styleDisabled()
                (end != null || singleDate) && isSingleDayRange && isStartDate -> holder.styleSingleDay()
                isStartDate -> holder.styleStartDate()
                isEndDate -> if (ongoing) holder.styleEndDateDimmed() else holder.styleEndDate()
                isInRange && isRangeEndOfTime -> holder.styleInRange()
                // In ongoing modes, future days outside the range are disabled; today gets its
                // outline only when no earlier rule matched.
                ongoing && dateAfterToday -> holder.styleDisabled()
                isToday -> holder.styleToday()
            }
        } ?: run {
            // A null date only clears the cell's styling.
            holder.reset()
        }
    }

    private fun createMonthItems(month: YearMonth): List<DatePickerItem> {
        val days = mutableListOf<DatePickerItem>()
        val startOfMonth = month.atDay(1)
        // Backs up to the Monday on or before the 1st; for a month starting on a Wednesday (value
        // 3), the grid starts two days earlier.
        var startDate = startOfMonth.minusDays((startOfMonth.dayOfWeek.value - 1).toLong())

        // Six rows of 7 cells cover any month, since at most 6 leading blanks plus 31 days make
        // 37; days of neighbouring months become EmptyItem.
        while (days.size < DAYS_IN_CALENDAR) {
            val datePickerItem = if (startDate.month == month.month)
                DatePickerItem.Date(startDate)
            else
                DatePickerItem.EmptyItem

            days.add(datePickerItem)
            startDate = startDate.plusDays(1)
        }

        return days
    }

    companion object {
        /**
         * One id per item kind; getItemViewType, onCreateViewHolder and onBindViewHolder all
         * depend on this mapping.
         */
        private const val VIEW_TYPE_EMPTY = 0
        private const val VIEW_TYPE_DAY = 1
        private const val VIEW_TYPE_MONTH = 2
        private const val VIEW_TYPE_WEEK_DAY = 3

        /**
         * Must equal DatePickerView's column count so that getSpanSize and the cell width match
         * the grid.
         */
        private const val MAX_COLUMNS = 7
        private const val DAYS_IN_CALENDAR = MAX_COLUMNS * 6
    }
}
