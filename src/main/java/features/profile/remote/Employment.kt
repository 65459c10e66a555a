package features.profile.remote

import f4.c_2
import java.time.LocalDate
import app.absence.dto.HalLinksDto

/**
 * Every field is nullable and stays null when missing from the response.
 */
class Employment {
    @c_2("workerType")
    val workerType: String? = null

    /**
     * The property name differs from the JSON key employmentStartLocalDate.
     */
    @c_2("employmentStartLocalDate")
    val employmentStartDate: LocalDate? = null

    @c_2("holidayYearStart")
    val holidayYearStart: MonthDayDto? = null

    @c_2("annualEntitlement")
    val annualEntitlement: DurationDto2? = null

    @c_2("averageWorkingWeek")
    val averageWorkingWeek: WorkingWeek2? = null

    /**
     * Full-time figures are kept next to the employee's own figures.
     */
    @c_2("fullTimeEquivalentAnnualEntitlement")
    val fullTimeEquivalentAnnualEntitlement: WorkingTimeAmountDto? = null

    @c_2("fullTimeEquivalentWorkingWeek")
    val fullTimeEquivalentWorkingWeek: WorkingWeek2? = null

    @c_2("minimumDaysPerWeek")
    val minimumDaysPerWeek: Float? = null

    @c_2("_links")
    val links: HalLinksDto? = null
}
