/*
 * Gson model of employment terms: worker type, start date, holiday-year start, annual entitlement
 * and average working week, with full-time-equivalent forms of the last two, plus minimum days per
 * week and HAL links.
 */
package features.profile.remote

import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import app.absence.dto.HalLinksDto

class Employment {
    @SerializedName("workerType")
    val workerType: String? = null

    /**
     * The JSON key is employmentStartLocalDate while the property is employmentStartDate, so
     * renaming the property alone keeps the mapping.
     */
    @SerializedName("employmentStartLocalDate")
    val employmentStartDate: LocalDate? = null

    @SerializedName("holidayYearStart")
    val holidayYearStart: MonthDayDto? = null

    @SerializedName("annualEntitlement")
    val annualEntitlement: DurationDto2? = null

    @SerializedName("averageWorkingWeek")
    val averageWorkingWeek: WorkingWeek2? = null

    /**
     * This uses WorkingTimeAmountDto, not the DurationDto2 type of annualEntitlement.
     */
    @SerializedName("fullTimeEquivalentAnnualEntitlement")
    val fullTimeEquivalentAnnualEntitlement: WorkingTimeAmountDto? = null

    @SerializedName("fullTimeEquivalentWorkingWeek")
    val fullTimeEquivalentWorkingWeek: WorkingWeek2? = null

    @SerializedName("minimumDaysPerWeek")
    val minimumDaysPerWeek: Float? = null

    @SerializedName("_links")
    val links: HalLinksDto? = null
}
