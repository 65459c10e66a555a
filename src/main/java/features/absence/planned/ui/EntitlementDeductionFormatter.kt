/*
 * Turns each holiday entitlement deduction into a title and amount pair for display, in the same
 * order as the input list. The title names the holiday year only when the absence is split across
 * more than one entitlement. The amount is either a pluralised day count or an hours-and-minutes
 * string, depending on which kind of duration the deduction carries.
 */
package features.absence.planned.ui

import android.content.res.Resources
import cyrevel.com.cyrevel.R
import common.formatExtensions.formatHoursAndMinutes
import features.absence.planned.domain.models.HolidayEntitlementDeduction

object EntitlementDeductionFormatter {

    @JvmStatic
    fun format(
        deductions: List<HolidayEntitlementDeduction>,
        resources: android.content.res.Resources
    ): List<DeductionText> {
        // With a single deduction, every title stays the generic "This absence" string, even when
        // the period has dates.
        val moreThanOneEntitlement = deductions.size > 1
        return deductions.map { deduction ->
            var year = resources.getString(R.string.This_absence)
            deduction.holidayPeriod.let { period ->
                val startYear = period.startDate?.year
                val endYear = period.endDate?.year
                // If either date is null, the generic title is kept. A period inside one year gets
                // the one-year string, and a period spanning two years, such as 2023 to 2024, gets
                // both years.
                if (moreThanOneEntitlement && startYear != null && endYear != null) {
                    year = if (startYear == endYear) {
                        resources.getString(R.string.This_absence_holiday_year_one, startYear)
                    } else {
                        resources.getString(R.string.This_absence_holiday_year_two, startYear, endYear)
                    }
                }
            }

            val durationString = deduction.amountToDeduct.fold(
                { days ->
                    val quantity = if (days.isOneDay) 1 else 2
                    resources.getQuantityString(R.plurals.day_string, quantity, days.asString)
                },
                { minutes ->
                    minutes.formatHoursAndMinutes(resources)
                }
            )

            DeductionText(
                title = year,
                amount = durationString
            )
        }
    }


}

/**
 * One display line for a deduction: which holiday year it comes from and how much is deducted.
 */
data class DeductionText(
    val title: String,
    val amount: String,
)
