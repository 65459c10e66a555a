/*
 * Serializes a Contract to JSON. The entitlement periods, the working weeks and the holiday-year
 * start become child objects built by PeriodMapper, WorkingWeekJson and monthDayToJson.
 */
package app.profile

import app.util3.applyValues
import features.profile.domain.models.Contract
import org.json.JSONObject
import java.time.MonthDay

internal object ContractMapper {
    fun toJson(contract: Contract): JSONObject = JSONObject().applyValues {
        mapOf("workerType" to contract.workerType,
            "employmentStartLocalDate" to contract.employmentStartLocalDate,
            "holidayYearStart" to monthDayToJson(contract.holidayYearStart),
            "annualEntitlement" to PeriodMapper.toJson(contract.annualEntitlement),
            "fullTimeEquivalentAnnualEntitlement" to PeriodMapper
                .toJson(contract.fullTimeEquivalentAnnualEntitlement),
            "fullTimeEquivalentWorkingWeek" to WorkingWeekJson.toJson(
                contract.fullTimeEquivalentWorkingWeek)
        )
    }.also {
        // averageWorkingWeek is optional, so its key is added only when present. Every other key
        // is always handed to applyValues.
        if (contract.averageWorkingWeek != null)
            it.put("averageWorkingWeek", WorkingWeekJson.toJson(
                contract.averageWorkingWeek))
    }

    /**
     * Splits a MonthDay into numbers. For example, 1 March becomes day 1, month 3.
     */
    private fun monthDayToJson(monthDay: MonthDay): JSONObject = JSONObject().applyValues {
        mapOf("day" to monthDay.dayOfMonth, "month" to monthDay.monthValue)
    }
}
