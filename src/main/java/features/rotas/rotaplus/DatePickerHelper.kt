package features.rotas.rotaplus

import androidx.fragment.app.FragmentActivity
import cyrevel.com.cyrevel.R
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import app.util3.LocalDateFormats.toEpochMillisSystemZone
import features.rotas.rotaplus.shareable.getSelectedDate
import features.rotas.rotaplus.shareable.setSelectedDate
import features.rotas.rotaplus.shareable.toEpochMillis
import java.time.LocalDate

/**
 * This helper class is used for date picker creation.
 * There are default constrains for the date picker:
 * 1. Date should be within current + 1 year.
 * 2. Date should be within current - 1 year.
 */
class DatePickerHelper(private val activity: FragmentActivity) {

    // Upper bound: dates before a year and a day from today.
    private val futureDateValidator =
        DateValidatorPointBackward.before(LocalDate.now().plusYears(1).plusDays(1).toEpochMillisSystemZone())

    // Lower bound: dates from a year ago.
    private val pastDateValidator =
        DateValidatorPointForward.from(LocalDate.now().minusYears(1).toEpochMillisSystemZone())

    /**
     * Allows only dates before today, so today itself is excluded.
     */
    private val todayValidator =
        DateValidatorPointBackward.before(LocalDate.now().toEpochMillisSystemZone())

    /**
     * Allows dates from a year ago up to a year from today. For example, if today is 10 March, the
     * range is 10 March last year to 10 March next year.
     */
    private val constraintsBuilder =
        CalendarConstraints.Builder()
            .setValidator(
                CompositeDateValidator.allOf(
                    listOf(
                        pastDateValidator,
                        futureDateValidator
                    )
                )
            )

    /**
     * Allows dates from today up to the one-year upper bound.
     */
    private val createPastDateConstrains =
        CalendarConstraints.Builder()
            .setValidator(CompositeDateValidator.allOf(listOf(DateValidatorPointForward.now(), futureDateValidator)))

    /**
     * Allows dates from a year ago up to yesterday.
     */
    private val createFutureDateConstrains =
        CalendarConstraints.Builder()
            .setValidator(CompositeDateValidator.allOf(listOf(todayValidator, pastDateValidator)))

    /**
     * A null date opens the picker with nothing selected.
     */
    private fun showPicker(date: LocalDate?, constraints: CalendarConstraints, onDate: (LocalDate) -> Unit) {
        val selectDatePicker: MaterialDatePicker<Long> = MaterialDatePicker.Builder.datePicker()
            .setSelection(date?.let(::toEpochMillis))
            .setTitleText(activity.getString(R.string.Select_a_date))
            .setTheme(R.style.DatePickerDialogTheme2)
            .setCalendarConstraints(constraints)
            .build()

        selectDatePicker.addOnPositiveButtonClickListener(MaterialPickerOnPositiveButtonClickListener<Long> { onDateSelected(selectDatePicker, onDate, it) })
        // The picker's own toString is used as the fragment tag.
        selectDatePicker.show(activity.supportFragmentManager, selectDatePicker.toString())
    }


    private fun onDateSelected(
        selectedDatePicker: MaterialDatePicker<Long>,
        onDate: (LocalDate) -> Unit,
        l: Long,
    ) {
        // The date is read back from the picker, not from the Long passed to the listener.
        val selectedDate = selectedDatePicker.getSelectedDate()
        // Nothing is reported when no date can be read.
        if (selectedDate != null) {
            onDate(selectedDate)
        }
    }


    /**
     * Default start date picker.
     *
     * @param range optional range. Date picker will be opened with its start
     * date initially selected.
     * @param onDate date selection callback
     */
    fun pickStartDate(range: RotaDateRange?, onDate: (LocalDate) -> Unit) {
        // With no range, the picker opens with no initial selection.
        val initial = range?.start
        // This reuses the shared builder instance, so the selected date set here stays on it for
        // later calls.
        val builder = constraintsBuilder
        builder.setSelectedDate(initial)
        showPicker(initial, builder.build(), onDate)
    }



    /**
     * Default end date picker.
     *
     * @param range optional range. Date picker will be opened with its end
     * date initially selected.
     * @param onDate date selection callback
     */
    fun pickEndDate(range: RotaDateRange?, onDate: (LocalDate) -> Unit) {
        // Uses the same shared builder as pickStartDate, so the last selection set is replaced
        // here.
        val builder = constraintsBuilder
        builder.setSelectedDate(range?.end)
        showPicker(range?.end, builder.build(), onDate)
    }
}
