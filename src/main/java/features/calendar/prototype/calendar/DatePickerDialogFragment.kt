/*
 * A dialog that pages through months one at a time so the user can pick a date or a date range,
 * with a second list of years for jumping between years. The fragment's configuration fields are
 * copied into a MonthItemAdapter in onViewCreated. The adapter reports range changes back to the
 * range label, and a scroll listener updates the month header each time paging settles. Picking a
 * year in YearAdapter calls applyYear, which moves the selected range into that year and scrolls
 * to it. The binding, and every adapter getter built on it, is usable only between onCreateView
 * and onDestroyView.
 */
package features.calendar.prototype.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cyrevel.com.cyrevel.R
import app.databinding.DialogDatePickerBinding
import app.util3.YearMonthFormats.createYearMonthRange
import app.util3.LocalDateFormats.formatDateHeader
import app.util3.LocalDateFormats.formatDateLabel
import app.util3.LocalDateFormats.formatDateTitle
import app.util3.YearMonthFormats.formatYearMonth
import app.util3.isSameYear
import app.util3.isSingleDay
import common.ui.crossFade
import common.ui.onNextLayout
import common.ui.setOnSelectionChanged
import java.time.LocalDate
import java.time.Month
import java.time.Year
import java.time.YearMonth

class DatePickerDialogFragment : DialogFragment() {
    private var _binding: DialogDatePickerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * outside the view's lifetime.
     */
    private val binding get() = _binding!!
    /**
     * Set in onViewCreated before any scroll can happen, which the scroll listener's non-null
     * assertion relies on.
     */
    private var snapHelper: PagerSnapHelper? = null

    /**
     * Defaults to a no-op, so confirming without a callback just closes the dialog.
     */
    private var onRangeSelected: (Pair<LocalDate, LocalDate>) -> Unit = {}

    private var singleSelection: Boolean = false
    private var allowPastDates: Boolean = false
    private var allowFutureDates: Boolean = false
    /**
     * Both ends are today, so the default is a single-day range.
     */
    private var selectedRange: Pair<LocalDate, LocalDate> = LocalDate.now() to LocalDate.now()
    private var showOutsideMonthDays: Boolean = true
    private var showWeekdays: Boolean = true
    private var singleMode: Boolean = true
    /**
     * The default bounds run from January five years back to December five years ahead, which
     * covers eleven whole years.
     */
    private var minMonth: YearMonth = Year.now().minusYears(5).atMonth(Month.JANUARY)
    private var maxMonth: YearMonth = Year.now().plusYears(5).atMonth(Month.DECEMBER)
    /**
     * Index of the month page currently shown; the scroll listener, scrollToDate and the
     * previous/next handlers all read or write it.
     */
    private var position = 0

    companion object

    /**
     * The cast holds only after onViewCreated has installed a MonthItemAdapter on dayList.
     */
    private val monthAdapter: MonthItemAdapter
        get() = binding.dayList.adapter as MonthItemAdapter

    private val yearAdapter: YearAdapter
        get() = binding.weekList.adapter as YearAdapter


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = DialogDatePickerBinding.inflate(inflater, container, false)


        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            titleTextView.setText(if (singleMode) R.string.Select_a_date else R.string.Select_date_range)
            // All configuration must be copied into the adapter here, because later changes to the
            // fragment fields do not reach it.
            dayList.adapter = MonthItemAdapter(
                    minMonth,
                    maxMonth,
                    R.dimen.dialog_view_date_cell_width,
                    R.dimen.dialog_view_date_cell_height
                ).also { adapter ->
                    adapter.selectionLocked = singleMode
                    adapter.selectable = showOutsideMonthDays
                    adapter.showSelection = showWeekdays
                    adapter.singleDayMode = singleSelection
                    adapter.selectedRange = selectedRange
                    adapter.extendEndMode = allowPastDates
                    adapter.extendStartMode = allowFutureDates
                    // The range label is refreshed every time the adapter reports a new selection.
                    adapter.onRangeSelected = {
                        dayRadioButton.text = formatRange(it)
                    }
                }
            // Snapping makes each fling come to rest on exactly one month page.
            snapHelper =
                PagerSnapHelper().apply {
                    attachToRecyclerView(dayList)
                }
            dayList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Starting at -1 means the first idle state always sets the header, even on page
                // 0.
                private var lastPosition = -1
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // The snapped index becomes the shared position, so later
                            // previous/next clicks step from the page actually shown.
                            position = findSnapPosition(snapHelper!!, recyclerView)
                            if (position == lastPosition) return

                            val month =
                                monthAdapter.monthAt(position)

                            dateTextView.text =
                                formatYearMonth(month)
                            lastPosition = position
                        }

                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            // Rebinds every month as soon as a drag starts.
                            monthAdapter.notifyDataSetChanged()
                        }
                    }
                }
            })

            // Runs only when a range exists. The scroll waits for the next layout because
            // scrolling before the list has been laid out would have nothing to position.
            monthAdapter.selectedRange?.run {
                weekRadioButton.text = first.year.toString()

                dateTextView.text = first.formatDateHeader()

                dayRadioButton.text = formatRange(this)

                dayList.onNextLayout {
                    position =
                        monthAdapter.indexOfMonth(first)
                    dayList.scrollToPosition(
                        position
                    )
                }
            }

            //init year list
            weekList.adapter = YearAdapter(
                minMonth,
                maxMonth,
                selectedRange.first.year
            ) { year ->
                yearAdapter.notifyDataSetChanged()
                // Switching the radio group back to the day/month option makes the selection
                // listener cross-fade the month view back in.
                radioGroup.check(R.id.dayMonthLabel)
                applyYear(year)
            }

            radioGroup.setOnSelectionChanged { checkedId ->
                when (checkedId) {
                    R.id.dayMonthLabel -> {

                        // The two branches call crossFade between the same two views in opposite
                        // order, toggling which one is shown.
                        datePickerContainer.crossFade(rootView)

                    }

                    R.id.yearLabel -> {
                        rootView.crossFade(datePickerContainer)
                    }
                }
            }

            cancelButton.setOnClickListener(::onCancelClick)
            clearButton.setOnClickListener(::onConfirmClick)
            todayButton.setOnClickListener { onPrevClick(this, it) }
            acceptButton.setOnClickListener { onNextClick(this, it) }
        }
    }

    private fun applyYear(year: Int) {

        // The let block evaluates to Unit, which is non-null, so the fallback after the elvis runs
        // only when there is no range. The fallback is a lambda that is invoked immediately.
        monthAdapter.selectedRange?.let { range ->
            val newRange = range.withYear(year)
            monthAdapter.selectedRange = newRange

            binding.dateTextView.text = newRange.first.formatDateHeader()
            scrollToDate(newRange.first)

        } ?: {
            // With no range, today's month and day are moved into the chosen year so the list
            // still jumps to that year.
            val currentDate =
                monthAdapter.today.withYear(year)

            binding.dateTextView.text = currentDate.formatDateHeader()
            scrollToDate(currentDate)

        }()

        binding.weekRadioButton.text = year.toString()

        // Ends up empty when no range is selected.
        binding.dayRadioButton.text = monthAdapter.selectedRange?.run { formatRange(this) }.orEmpty()
    }

    /** Handle year change of selected range*/
    private fun Pair<LocalDate, LocalDate>.withYear(value: Int): Pair<LocalDate, LocalDate> {
        // A range within one year moves both ends into the new year. A range that crosses a year
        // keeps its span: for 20 December of year Y to 5 January of Y+1, choosing Y+2 gives 20
        // December of Y+2 to 5 January of Y+3. LocalDate.withYear turns 29 February into 28
        // February in a non-leap year.
        return if (isSameYear()) {
            first.withYear(value) to second.withYear(value)
        } else {
            first.withYear(value) to second.plusYears((value - first.year).toLong())
        }
    }

    fun scrollToDate(date: LocalDate, smooth: Boolean = false) {
        // Also updates the shared position, so paging continues from the page that was jumped to.
        position = monthAdapter.indexOfMonth(date)

        if (smooth) binding.dayList.smoothScrollToPosition(position)
        else binding.dayList.scrollToPosition(position)
    }

    /**
     * Picks a format by span: one label for a single day, labels for both ends within one year,
     * and title formats when the range crosses years.
     */
    private fun formatRange(pair: Pair<LocalDate, LocalDate>): String {
        return when {
            pair.isSingleDay() -> pair.first.formatDateLabel()

            pair.isSameYear() -> pair.first.formatDateLabel() + " - " + pair.second.formatDateLabel()

            else -> pair.first.formatDateTitle() + " - " + pair.second.formatDateTitle()
        }
    }

    private fun onNextClick(
        binding: DialogDatePickerBinding, view: View
    ) {
        // Stays at the last page, because the scroll happens only when the next index is below
        // itemCount.
        val newPosition = position + 1

        if (newPosition < monthAdapter.itemCount) {
            binding.dayList.smoothScrollToPosition(newPosition)
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // With no range, the callback is skipped but the dialog still closes.
        monthAdapter.selectedRange?.let(onRangeSelected)
        dismiss()
    }

    private fun onPrevClick(
        binding: DialogDatePickerBinding, view: View
    ) {
        // Stays at the first page, because the scroll happens only for indexes of 0 or more.
        val newPosition = position - 1

        if (newPosition >= 0) {
            binding.dayList.smoothScrollToPosition(newPosition)
        }
    }

    // Lists each year of the month range, one checkbox per year
    private class YearAdapter(
        startMonth: YearMonth,
        endMonth: YearMonth,
        selectedYear: Int,
        private val onYearSelected: (year: Int) -> Unit
    ) : RecyclerView.Adapter<YearAdapter.YearViewHolder>() {

        /**
         * selected is mutable so that the checked state survives view recycling and rebinding.
         */
        class YearItem(val year: Int, var selected: Boolean)

        class YearViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val checkBox: CheckBox = itemView.findViewById(R.id.yearLabel)
        }

        /**
         * Walks the month range in steps of one month, and distinctBy keeps the first month of
         * each year, giving one item per year. Only the item whose year matches selectedYear
         * starts selected.
         */
        private val items: List<YearItem> =
            createYearMonthRange(startMonth, endMonth).withStep(1L).distinctBy { it.year }
                .map { YearItem(it.year, it.year == selectedYear) }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): YearViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.dialog_date_picker_year_item, parent, false)
            return YearViewHolder(view)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(
            holder: YearViewHolder, position: Int
        ) {
            val item = items[position]
            holder.checkBox.text = item.year.toString()
            holder.checkBox.isChecked = item.selected

            // The listener is set again on every bind so that it captures the item now bound to
            // this recycled holder.
            holder.checkBox.setOnClickListener { view: View ->
                onYearChecked(holder, this@YearAdapter, item, view)
            }
        }

        private fun onYearChecked(
            holder: YearViewHolder,
            adapter: YearAdapter,
            item: YearItem,
            view: View
        ) {
            // Acts only when the click leaves the box checked. It clears every item, marks this
            // one, and then calls back. The fragment's callback calls notifyDataSetChanged, which
            // redraws the other boxes unchecked.
            if (holder.checkBox.isChecked) {
                adapter.items.forEach { it.selected = false }
                item.selected = true

                adapter.onYearSelected(item.year)
            }
        }
    }

}
