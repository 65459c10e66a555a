/*
 * Shows Material date pickers from a fragment: single-day pickers for a start or an end date, and
 * a range picker. Each single-day call turns its LocalDate limits into a
 * CalendarConstraints.Builder whose validators are combined with CompositeDateValidator.allOf, so
 * a day is enabled only when every validator accepts it. It then passes the preselected day to
 * BindingUtils.setSelectedDate on that builder, builds it and hands it to showDatePicker. When the
 * positive button is pressed, the choice is read back from the picker through BindingUtils and
 * given to the caller's callback only when it is non-null. Callers get an instance from
 * DatePickerControllerFactory, one per target fragment.
 */
package features.absence.journey.form.widgets

import androidx.fragment.app.Fragment
import cyrevel.com.cyrevel.R
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.DateValidatorPointBackward
import app.util3.LocalDateFormats.toEpochMillisUtc
import features.rotas.rotaplus.shareable.BindingUtils
import java.time.LocalDate
import javax.inject.Inject

/**
 * Implementations report a choice only through the callback given to each call; no show method
 * returns a value.
 */
abstract class DatePickerController {
    abstract fun showStartDatePicker(
        title: String?,
        dateLimit: LocalDate,
        datesLimit: Pair<LocalDate, LocalDate>,
        selectedDate: Pair<LocalDate, LocalDate>?,
        options: DatePickerController.Options,
        onDateSelected: (LocalDate) -> Unit
    )

    /**
     * Unlike the single-day pickers, this takes no limits and no Options.
     */
    abstract fun showRangePicker(
        title: String?,
        selectedDate: Pair<LocalDate, LocalDate>?,
        onDateSelected: (Pair<LocalDate, LocalDate>) -> Unit
    )

    abstract fun showEndDatePicker(
        title: String?,
        dateLimit: LocalDate,
        datesLimit: Pair<LocalDate, LocalDate>,
        selectedDate: Pair<LocalDate, LocalDate>?,
        options: DatePickerController.Options,
        onDateSelected: (LocalDate) -> Unit
    )

    /**
     * Each create call builds a new FragmentDatePickerController for the given fragment, whose
     * child fragment manager will hold the dialogs.
     */
    open class DatePickerControllerFactory @Inject constructor() {
        open fun create(target: Fragment): DatePickerController {
            return FragmentDatePickerController(target)
        }
    }

    /**
     * Holds only the fragment. Every dialog is added to that fragment's childFragmentManager, so
     * the fragment has to be attached whenever a show method is called.
     */
    class FragmentDatePickerController(private val fragment: Fragment) :
        DatePickerController() {
        /**
         * Enables only days from selectedDate.first to selectedDate.second, both inclusive,
         * because PointForward.from accepts days on or after its point and PointBackward.before
         * accepts days on or before it. For example, (Jan 1, Dec 31) leaves that whole year open.
         * Both show methods pass datesLimit here, not the user's selection.
         */
        private fun buildFreeSelection(selectedDate: Pair<LocalDate, LocalDate>): CalendarConstraints.Builder {
            return CalendarConstraints.Builder()
                .setValidator(
                    CompositeDateValidator.allOf(
                        listOf(
                            endForwardValidator(selectedDate.second),
                            endBackwardValidator(selectedDate.first),
                        )
                    )
                )
        }

        /**
         * Enables the window from limitStart up to dateLimit, inclusive; when limitStart falls
         * after dateLimit, no day passes both validators.
         */
        private fun buildBackwardsSelection(dateLimit: LocalDate, limitStart: LocalDate): CalendarConstraints.Builder {
            return CalendarConstraints.Builder()
                .setValidator(
                    CompositeDateValidator.allOf(
                        listOf(
                            startForwardValidator(dateLimit),
                            endBackwardValidator(limitStart)
                        )
                    )
                )
        }

        /**
         * Enables the window from dateLimit up to limitEnd, inclusive. For example, dateLimit Mar
         * 10 and limitEnd Dec 31 leave Mar 10..Dec 31 enabled.
         */
        private fun buildForwardsSelection(dateLimit: LocalDate, limitEnd: LocalDate): CalendarConstraints.Builder {
            return CalendarConstraints.Builder()
                .setValidator(
                    CompositeDateValidator.allOf(
                        listOf(
                            startBackwardValidator(dateLimit),
                            endForwardValidator(limitEnd)
                        )
                    )
                )
        }

        /**
         * Accepts days on or before endDate, which is converted to the UTC epoch millis the
         * picker's calendar works in.
         */
        private fun endForwardValidator(endDate: LocalDate): DateValidatorPointBackward {
            return DateValidatorPointBackward.before(endDate.toEpochMillisUtc())
        }

        /**
         * Performs the same check as endForwardValidator: days on or before startDate pass.
         */
        private fun startForwardValidator(startDate: LocalDate): DateValidatorPointBackward {
            return DateValidatorPointBackward.before(startDate.toEpochMillisUtc())
        }

        /**
         * Accepts days on or after toLocalDate.
         */
        private fun startBackwardValidator(toLocalDate: LocalDate): DateValidatorPointForward {
            return DateValidatorPointForward.from(toLocalDate.toEpochMillisUtc())
        }

        /**
         * Accepts days on or after startDate.
         */
        private fun endBackwardValidator(startDate: LocalDate): DateValidatorPointForward {
            return DateValidatorPointForward.from(startDate.toEpochMillisUtc())
        }

        /**
         * Builds a single-day picker; a null selectedDate opens it with no day preselected. The
         * positive-button listener is attached before show, so every confirmed choice goes through
         * onDatePicked.
         */
        private fun showDatePicker(
            title: String?,
            selectedDate: LocalDate?,
            constraints: CalendarConstraints,
            onDateSelected: (LocalDate) -> Unit
        ) {
            val datePickerBuilder = MaterialDatePicker.Builder.datePicker()
                .setSelection(if (selectedDate != null) BindingUtils.toEpochMillis(selectedDate) else null)
                .setTheme(R.style.DatePickerDialogTheme2)
                .setCalendarConstraints(constraints)

            // Without a title, the builder's default title text is kept.
            if (title != null) {
                datePickerBuilder.setTitleText(title)
            }

            val datePicker = datePickerBuilder.build()
            datePicker.addOnPositiveButtonClickListener { date: Long? ->
                onDatePicked(
                    datePicker,
                    onDateSelected,
                    date
                )
            }
            // The tag comes from the picker instance's own toString.
            datePicker.show(fragment.childFragmentManager, datePicker.toString())
        }

        /**
         * Reads the selection back from the picker through BindingUtils.getSelectedDate; a null
         * result skips the callback, so the caller hears nothing in that case.
         */
        private fun onDatePicked(datePicker: MaterialDatePicker<Long>, onDateSelected: (LocalDate) -> Unit, date: Long?) {
            val picked = BindingUtils.getSelectedDate(
                datePicker
            )
            if (picked != null) {
                onDateSelected(picked)
            }
        }

        /**
         * Range counterpart of showDatePicker: the preselection is converted by
         * BindingUtils.toMillisRange, and the confirmed range is handled by onRangePicked.
         */
        private fun showRangeDatePicker(
            title: String?,
            selectedDate: Pair<LocalDate, LocalDate>?,
            constraints: CalendarConstraints,
            onDateSelected: (Pair<LocalDate, LocalDate>) -> Unit
        ) {
            val datePickerBuilder = MaterialDatePicker.Builder.dateRangePicker()
                .setSelection(if (selectedDate != null) BindingUtils.toMillisRange(selectedDate) else null)
                .setTheme(R.style.DatePickerDialogTheme2)
                .setCalendarConstraints(constraints)

            if (title != null) {
                datePickerBuilder.setTitleText(title)
            }

            val datePicker = datePickerBuilder.build()
            datePicker.addOnPositiveButtonClickListener { pair: androidx.core.util.Pair<Long?, Long?>? ->
                onRangePicked(
                    datePicker,
                    onDateSelected,
                    pair
                )
            }
            datePicker.show(fragment.childFragmentManager, datePicker.toString())
        }

        /**
         * Follows the same rule as onDatePicked: the range comes from
         * BindingUtils.getSelectedDateRange and reaches the caller only when it is non-null.
         */
        private fun onRangePicked(
            datePicker: MaterialDatePicker<androidx.core.util.Pair<Long, Long>>,
            onDateSelected: (Pair<LocalDate, LocalDate>) -> Unit,
            date: androidx.core.util.Pair<Long?, Long?>?
        ) {
            val picked = BindingUtils.getSelectedDateRange(
                datePicker
            )
            if (picked != null) {
                onDateSelected(picked)
            }
        }

        /**
         * Preselects the current start, or dateLimit when nothing is selected, and limits days by
         * options: TodayAndForwards to dateLimit..datesLimit.second, TodayAndBackwards to
         * datesLimit.first..dateLimit, and FreeSelection to all of datesLimit. Example: dateLimit
         * Mar 10, datesLimit (Jan 1, Dec 31), no selection and TodayAndForwards open on Mar 10
         * with Mar 10..Dec 31 enabled.
         */
        override fun showStartDatePicker(
            title: String?,
            dateLimit: LocalDate,
            datesLimit: Pair<LocalDate, LocalDate>,
            selectedDate: Pair<LocalDate, LocalDate>?,
            options: DatePickerController.Options,
            onDateSelected: (LocalDate) -> Unit
        ) {
            val (limitStart, limitEnd) = datesLimit
            val startDate = selectedDate?.first ?: dateLimit

            val constraints = when (options) {
                DatePickerController.Options.TodayAndForwards -> buildForwardsSelection(dateLimit, limitEnd)
                DatePickerController.Options.TodayAndBackwards -> buildBackwardsSelection(dateLimit, limitStart)
                DatePickerController.Options.FreeSelection -> buildFreeSelection(datesLimit)
            }
            // Applied to the builder before build(), since changes made after build() would not
            // reach the constraints handed to the picker.
            BindingUtils.setSelectedDate(constraints, startDate)

            showDatePicker(title, startDate, constraints.build(), onDateSelected)
        }

        /**
         * Sets no validator, so any day can be picked. Only the start of the current range, or
         * null when nothing is selected, is passed to BindingUtils.setSelectedDate.
         */
        override fun showRangePicker(
            title: String?,
            selectedDate: Pair<LocalDate, LocalDate>?,
            onDateSelected: (Pair<LocalDate, LocalDate>) -> Unit
        ) {
            val constraints = CalendarConstraints.Builder()
            BindingUtils.setSelectedDate(constraints, selectedDate?.first)

            showRangeDatePicker(title, selectedDate, constraints.build(), onDateSelected)
        }

        /**
         * Preselects the current end, or no day when selectedDate is null.
         */
        override fun showEndDatePicker(
            title: String?,
            dateLimit: LocalDate,
            datesLimit: Pair<LocalDate, LocalDate>,
            selectedDate: Pair<LocalDate, LocalDate>?,
            options: DatePickerController.Options,
            onDateSelected: (LocalDate) -> Unit
        ) {
            val endOfLimit = datesLimit.second
            // The end picker's lower bound is the chosen start when there is one, so an end cannot
            // be picked before it; with nothing selected yet, dateLimit (forwards) or the start of
            // datesLimit (backwards) stands in.
            val dateLimitObj = selectedDate?.first ?: dateLimit

            // TodayAndForwards enables dateLimitObj..datesLimit.second, and TodayAndBackwards
            // enables the selected start (or datesLimit.first) up to dateLimit. FreeSelection
            // ignores the selected start and enables all of datesLimit. Example: selection (Mar
            // 12, Mar 14), dateLimit Mar 10, datesLimit (Jan 1, Dec 31) and TodayAndForwards give
            // Mar 12..Dec 31 with Mar 14 preselected.
            val constraints = when (options) {
                DatePickerController.Options.TodayAndForwards -> CalendarConstraints.Builder()
                    .setValidator(CompositeDateValidator.allOf(listOf(DateValidatorPointForward.from(dateLimitObj.toEpochMillisUtc()), endForwardValidator(endOfLimit))))
                DatePickerController.Options.TodayAndBackwards -> CalendarConstraints.Builder()
                    .setValidator(CompositeDateValidator.allOf(listOf(startForwardValidator(dateLimit), endBackwardValidator(selectedDate?.first ?: datesLimit.first))))
                DatePickerController.Options.FreeSelection -> buildFreeSelection(datesLimit)
            }
            BindingUtils.setSelectedDate(constraints, selectedDate?.second)

            showDatePicker(title, selectedDate?.second, constraints.build(), onDateSelected)
        }
    }

    /**
     * Chooses which validators a single-day picker gets; only showStartDatePicker and
     * showEndDatePicker read it.
     */
    enum class Options {
        TodayAndForwards, TodayAndBackwards, FreeSelection
    }
}
