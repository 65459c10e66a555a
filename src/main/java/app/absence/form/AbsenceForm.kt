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

    fun setEmployee(employee: EmployeeSummary)
    /**
     * Setters record entered values; validity is only decided by isValid.
     */
    fun setDateRange(dateRange: LocalDateRange)
    fun setTimeRange(timeRange: LocalTimeRange)
    fun setDuration(duration: Duration)
    fun setNote(note: String)

    // Validation

    fun isValid(): Boolean

    // Getters

    fun getEmployee(): EmployeeSummary
    /**
     * The getters return non-null types, so an implementation has to supply a value even before
     * its setter has been called.
     */
    fun getDateRange(): LocalDateRange
    fun getTimeRange(): LocalTimeRange
    fun getDuration(): Duration
    fun getNote(): String
}
