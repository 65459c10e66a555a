package features.absence.common.domain.models

import android.content.Context
import common.formatExtensions.dayOptionText
import common.rx.Either
import app.util3.LocalTimeFormats.formatTimeDefault
import datetime.toOffsetDateTime
import java.io.Serializable
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId

/**
 * A point in the date range of an absence request. An absence point can be one of two things:
 * 1. A day requested - contains a date and an associated [DayOption], for use in checking dates or
 * requesting a whole day of holiday. 2. A datetime - contains a timezone-specific datetime, for use
 * in checking times on a given date or requesting a time of holiday.
 */
class AbsencePoint
/**
 * Private so points are built only via the factories, each filling exactly one side of the Either.
 */
private constructor(
    private val days: Days? = null,
    val offsetDateTime: OffsetDateTime? = null,
) : Either<AbsencePoint.Days, OffsetDateTime>(days, offsetDateTime) {

    // Time-based points have no day option, so they report NO_VALUE.
    val dayOption: DayOption
        get() = fold({ it.dayOption }, { DayOption.NO_VALUE })

    fun formatTimeOfDay(context: Context): String {
        return fold(
            { (_, dayOption) -> dayOption.dayOptionText(context, false, true) },
            { it.toLocalTime().formatTimeDefault() }
        )
    }

    val localDate: LocalDate
        get() = fold({ it.date }, { it.toLocalDate() })

    fun isInHours(): Boolean = fold({ false }, { true })

    fun withLocalDate(newDate: LocalDate): AbsencePoint {
        return fold(
            { forDate(newDate, it.dayOption) },
            {
                // Keeps the local time of day, changing only the date; the offset is recomputed
                // for the new date through toOffsetDateTime.
                val offsetDateTime = LocalDateTime.of(newDate, it.toLocalTime()).toOffsetDateTime()
                forOffsetDateTime(offsetDateTime)
            }
        )
    }

    fun withLocalTime(newTime: LocalTime): AbsencePoint {
        return fold(
            { this },
            {
                // Unlike withLocalDate, the offset is recomputed from the new local date and time
                // through toOffsetDateTime.
                val offsetDateTime = LocalDateTime.of(it.toLocalDate(), newTime).toOffsetDateTime()
                forOffsetDateTime(offsetDateTime)
            }
        )
    }

    data class Days(val date: LocalDate, val dayOption: DayOption) : Serializable {
        companion object {
            fun create(date: LocalDate, option: DayOption): Days {
                return Days(date, option)
            }
        }
    }

    companion object {
        /**
         * Today as a whole day, the default starting point for a request.
         */
        fun today(): AbsencePoint {
            val today = LocalDate.now()
            return forDate(today, DayOption.FULL_DAY)
        }

        fun forDate(date: LocalDate, option: DayOption): AbsencePoint {
            val days = Days.create(date, option)
            return AbsencePoint(days)
        }

        fun of(date: LocalDate, option: DayOption): AbsencePoint = forDate(date, option)

        fun day(date: LocalDate, option: DayOption): AbsencePoint = forDate(date, option)

        fun fromDate(date: LocalDate, option: DayOption): AbsencePoint = forDate(date, option)

        fun fromOffsetDateTime(offsetDateTime: OffsetDateTime): AbsencePoint = forOffsetDateTime(offsetDateTime)

        /**
         * A point not chosen yet: today with no day option.
         */
        fun empty(): AbsencePoint = forDate(LocalDate.now(), DayOption.NO_VALUE)

        fun forLocalDateTime(
            date: LocalDate,
            time: LocalTime,
            zoneId: ZoneId = ZoneId.systemDefault(),
        ): AbsencePoint {
            // Local date and time are fixed to an offset using the given zone, the device zone by
            // default.
            val offsetDateTime = LocalDateTime.of(date, time).toOffsetDateTime(zoneId)
            return AbsencePoint(offsetDateTime = offsetDateTime)
        }

        fun forOffsetDateTime(offsetDateTime: OffsetDateTime): AbsencePoint {
            return AbsencePoint(offsetDateTime = offsetDateTime)
        }

        fun parse(absencePoint: String, dayOption: DayOption): AbsencePoint {
            // Expects an ISO date such as 2020-03-05; any other format throws from
            // LocalDate.parse.
            val date = LocalDate.parse(absencePoint)
            return forDate(date, dayOption)
        }
    }
}
