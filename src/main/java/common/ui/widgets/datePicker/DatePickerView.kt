/*
 * Hosts the adapter in a seven-column grid running from January of last year through December of
 * next year, and scrolls to the current month on creation. It forwards the selection mode, the
 * minimum date and ranges set from code to the adapter. Selections reach callers through
 * datesChangedListener, which is the adapter's own field, or through the dateRangeSelected stream.
 */
package common.ui.widgets.datePicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.CalendarControlBinding
import features.absence.common.domain.models.LocalDateRange
import java.time.LocalDate
import java.time.Month
import java.time.Year
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

class DatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attrs, defStyle) {
    private val defaultSelectionMode = SelectionMode.DATE_RANGE

    private val binding: CalendarControlBinding =
        CalendarControlBinding.inflate(LayoutInflater.from(context), this, true)

    private val adapter: DatePickerAdapter

    val dateRangeSelected: Observable<LocalDateRange>

    var datesChangedListener: DatesChangedListener?
        get() = adapter.datesChangedListener
        set(value) {
            adapter.datesChangedListener = value
        }

    init {
        // The adapter treats the end month as exclusive, so for the current year Y this builds
        // January of Y-1 through December of Y+1, 36 months.
        val startYear = Year.now().minusYears(1).atMonth(Month.JANUARY)
        val endYear = Year.now().plusYears(2).atMonth(Month.JANUARY)

        adapter = DatePickerAdapter(startYear, endYear, defaultSelectionMode)

        binding.calendar.apply {
            layoutManager = GridLayoutManager(context, MAX_COLUMNS).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Month headers ask for all MAX_COLUMNS spans, so each month starts on its own
                    // row.
                    override fun getSpanSize(i: Int): Int = this@DatePickerView.adapter.getSpanSize(i)
                }
            }
            adapter = this@DatePickerView.adapter
            setHasFixedSize(true)
        }

        scrollToDate(LocalDate.now())

        // Each subscription replaces the adapter's single range lambda, so only the latest
        // subscriber receives ranges, and ending a subscription leaves that lambda in place.
        dateRangeSelected = Observable.create { emitter -> bindEmitter(this, emitter) }
    }

    fun setBottomPadding(i: Int) {
        binding.calendar.setPadding(0, 0, 0, i)
    }

    fun setSelectedDate(date: LocalDate) {
        selectDateRange(date, date)
    }

    fun setSelectedStartDate(date: LocalDate) {
        // Days before this date are disabled as cells are next bound.
        adapter.minDate = date
    }

    fun setSelectionMode(mode: SelectionMode) {
        adapter.setSelectionMode(mode)
    }

    private fun scrollToDate(date: LocalDate) {
        val itemPosition = adapter.getMonthPosition(date)

        binding.calendar.scrollToPosition(itemPosition)
    }

    fun selectDateRange(start: LocalDate, end: LocalDate) {
        // Scrolls to the start's month before storing the range; the adapter's tap counter is left
        // unchanged.
        scrollToDate(start)
        adapter.selectDateRange(start, end)
    }

    companion object {
        /**
         * Must equal the adapter's MAX_COLUMNS.
         */
        private const val MAX_COLUMNS = 7

        private fun bindEmitter(view: DatePickerView, emitter: ObservableEmitter<LocalDateRange>) {
            val listener = { startDate: LocalDate, endDate: LocalDate ->
                emitter.onNext(LocalDateRange(startDate, endDate))
            }

            view.adapter.setDateRangeListener(listener)
        }
    }

    enum class SelectionMode {
        ONGOING,
        DATE_RANGE,
        SINGLE_DATE_NOT_FUTURE,
        SINGLE_DATE,
    }
}
