/*
 * Describes a contract by a free-text type, weekly hours, holiday entitlement, holiday-year start
 * and an optional effective-from date. The type checks match the text without regard to case.
 */
package features.profile.domain.models

import android.os.Build
import androidx.annotation.RequiresApi
import common.data.HalLinksForMandatoryItem
import java.io.Serializable
import java.time.LocalDate
import java.time.MonthDay
import java.util.Locale

data class EmbeddedContract(
    val type: String = "",
    val hoursPerWeek: Double = 0.0,
    val holidayEntitlement: Period,
    val averageHoursPerWeek: Float = 0f,
    val holidayYearStart: MonthDay,
    val effectiveFromLocalDate: LocalDate?,
    val halLinks: HalLinksForMandatoryItem = HalLinksForMandatoryItem(),
) : Serializable {
    companion object
    /**
     * Lowercasing with a fixed Locale.UK makes "CASUAL" or "Casual" match on any device, without
     * locale-specific case rules such as the Turkish dotted i.
     */
    val isCasual get() = type.lowercase(Locale.UK) == "casual"
    val isVariable get() = type.lowercase(Locale.UK) == "variable"
    val isRegular get() = type.lowercase(Locale.UK) == "regular"


    /**
     * True when today's month and day match the effective-from date, in any year; false without one.
     */
    val isAnniversaryToday: Boolean
        /**
         * LocalDate.now() is java.time, which Android provides from API 26 (O).
         */
        @RequiresApi(Build.VERSION_CODES.O)
        get() {
            val todayHolidayYear = LocalDate.now()
            // For example, effective 2020-03-15 and today 2024-03-15 gives true; a null date
            // compares null with an Int, so it gives false.
            return effectiveFromLocalDate?.dayOfMonth == todayHolidayYear.dayOfMonth && effectiveFromLocalDate?.monthValue == todayHolidayYear.monthValue
        }
}
