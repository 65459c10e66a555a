/*
 * Describes the fields every absence has: id, approval status, owner, notes, HAL links, and start
 * and end Points. A Point is either a calendar day with a DayOption or an exact instant with an
 * offset. Both kinds expose a LocalDate through date, so ranges can be compared without checking
 * which kind they are. Local date-times become offset instants through toOffsetDateTime, and the
 * zone defaults to the system zone.
 */
package features.absence.common.domain.modelsV2

import datetime.toOffsetDateTime
import features.absence.common.domain.models.HalLinks
import java.io.Serializable
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId

sealed interface Absence {
    val id: String
    val status: Status
    val userId: String
    val notes: String
    val localName: String
    val start: Point
    val end: Point
    val links: HalLinks

    /**
     * Serializable, so a start or end point can be stored or passed on as a value.
     */
    sealed class Point : Serializable {
        abstract val date: LocalDate

        data class Day(
            val localDate: LocalDate,
            val dayOption: DayOption
        ) : Point() {
            override val date: LocalDate
                get() = localDate
        }

        data class DateTime(
            val offsetDateTime: OffsetDateTime
        ) : Point() {
            companion object {
                /**
                 * Without an explicit zone the device's system zone is used, so the same local
                 * time can get different offsets on different devices.
                 */
                fun of(localTime: LocalDateTime, zoneId: ZoneId = ZoneId.systemDefault()) = create(localTime, zoneId)
                fun create(localDateTime: LocalDateTime, zoneId: ZoneId) =
                    DateTime(toOffsetDateTime(localDateTime, zoneId))
            }

            /**
             * Takes the date in the stored offset; it is not converted to the system zone.
             */
            override val date: LocalDate
                get() = offsetDateTime.toLocalDate()

            val localDateTime: LocalDateTime
                get() = offsetDateTime.toLocalDateTime()
        }

        /**
         * Factory functions return the Point supertype, so callers do not depend on the concrete
         * subclass.
         */
        companion object {
            fun day(localDate: LocalDate, dayOption: DayOption): Point = Day(localDate, dayOption)

            fun dateTime(localDate: LocalDate, localTime: LocalTime, zoneId: ZoneId = ZoneId.systemDefault()): Point =
                DateTime(
                    offsetDateTime = LocalDateTime.of(localDate, localTime).let { toOffsetDateTime(it, zoneId) }
                )
            fun dateTime(offsetDateTime: OffsetDateTime): Point = DateTime(offsetDateTime)

            fun of(localDate: LocalDate, localTime: LocalTime, zoneId: ZoneId = ZoneId.systemDefault()) =
                dateTime(localDate = localDate, localTime = localTime, zoneId = zoneId)

            /**
             * Full-day points at the extreme dates; every real date falls between minimum and
             * maximum, so they can serve as open bounds.
             */
            val maximum = day(LocalDate.MAX, DayOption.FULL_DAY)
            val minimum = day(LocalDate.MIN, DayOption.FULL_DAY)
        }
    }

    /**
     * apiValue is private and unused here; matching on API input goes through apiName.
     */
    enum class Status(private val apiValue: Int, val apiName: String) {
        UNDEFINED(0, "Undefined"),
        APPROVED(1, "Approved"),
        DECLINED(2, "Declined"),
        CANCELLED(3, "Cancelled"),
        PENDING(4, "Pending");

        companion object {
            /**
             * The comparison is exact and case-sensitive, and any unknown name maps to UNDEFINED
             * instead of throwing.
             */
            fun fromApiName(apiName: String) =
                values().find { it.apiName == apiName } ?: UNDEFINED
        }
    }
}
