package app.absence.form

import features.absence.common.domain.models.Duration
import features.absence.common.domain.models.LocalDateRange
import features.absence.common.domain.models.LocalTimeRange
import features.employees.domain.models.EmployeeSummary

/**
 * Values entered in an absence form, and whether they are valid.
 */
interface AbsenceForm {

    // Entry Points

    /**
     * Setting records the entered value; validity is only decided by isValid. Employee and date
     * range stay null until the user picks them.
     */
    var employee: EmployeeSummary?
    var dateRange: LocalDateRange?
    var timeRange: LocalTimeRange
    fun setDuration(duration: Duration)
    var note: String

    // Validation

    fun isValid(): Boolean

    // Getters

    /**
     * Returns a non-null duration, so an implementation has to supply a value even before
     * setDuration has been called.
     */
    fun getDuration(): Duration
}
