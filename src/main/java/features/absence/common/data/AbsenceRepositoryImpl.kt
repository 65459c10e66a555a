/*
 * Every period query funnels into getPeriodDetailsByAbsencePoints, which splits each point into a
 * date, an optional part-of-day code and an optional local time. V2 points are converted to
 * AbsencePoint first. Today's counts come from one calendar request whose start and end are both
 * today.
 */
package features.absence.common.data

import app.absence.CalendarApi
import app.mapper.toAbsencePeriodDetails
import app.util3.LocalDateFormats.formatIsoDate
import features.absence.common.data.DayOptionMapper.toCode
import features.absence.common.domain.models.AbsencePeriodDetails
import features.absence.common.domain.models.AbsencePoint
import features.absence.common.domain.models.DayOption
import features.absence.common.domain.models.EmployeesOffToday
import features.absence.common.domain.modelsV2.Absence
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import javax.inject.Inject

/**
 * Period details come from the server's duration calculation for the employee
 * (`absence/employee/{employeeId}/duration`), who is off today from the absence calendar's
 * summary for today.
 */
class AbsenceRepositoryImpl @Inject constructor(
    private val dataSource: AbsenceDataSource2,
    private val calendarApi: CalendarApi,
) : AbsenceRepository {

    /**
     * A day point is sent as its date and part of the day, a time point as its date and local
     * time in its own offset.
     */
    override fun getPeriodDetailsByAbsencePoints(
        userId: Int,
        start: AbsencePoint,
        end: AbsencePoint
    ): Single<AbsencePeriodDetails> {
        // For each point, exactly one of part of day or local time is normally set, and the other
        // goes as null so Retrofit leaves it out of the query.
        return dataSource.getPeriodDuration(
            employeeId = userId,
            startLocalDate = start.localDate.formatIsoDate(),
            endLocalDate = end.localDate.formatIsoDate(),
            startPartOfDay = start.partOfDayCode(),
            endPartOfDay = end.partOfDayCode(),
            startLocalTime = start.localTimeText(),
            endLocalTime = end.localTimeText()
        ).map(::toAbsencePeriodDetails)
    }

    override fun getPeriodDetailsByPoints(
        userId: Int,
        start: Absence.Point,
        end: Absence.Point
    ): Single<AbsencePeriodDetails> {
        // Converts both V2 points first, so all period variants share the one request path.
        return getPeriodDetailsByAbsencePoints(userId, start.toAbsencePoint(), end.toAbsencePoint())
    }

    /**
     * Same calculation as [getPeriodDetailsByAbsencePoints]; used for absences such as sickness.
     */
    override fun getAbsencePeriodDetails(
        userId: Int,
        start: AbsencePoint,
        end: AbsencePoint
    ): Single<AbsencePeriodDetails> {
        return getPeriodDetailsByAbsencePoints(userId, start, end)
    }

    /**
     * Mapped from today's calendar summary: absent = absence + sickness, late = lateness,
     * furlough = furlough, other = TOIL taken; pending is left out, since a pending request is
     * already counted under its own kind. A missing count is 0.
     */
    override fun getEmployeesOffToday(): Single<EmployeesOffToday> {
        // LocalDate.now uses the device clock and zone, so "today" is the device's date.
        val today = LocalDate.now().formatIsoDate()
        return calendarApi.getCalendarEvents(today, today).map { calendar ->
            val summary = calendar.summary
            // A summary with absence 3, sickness 2 and lateness null gives absentCount 5 and
            // lateCount 0. A null summary gives all zeros.
            EmployeesOffToday(
                absentCount = (summary?.absenceCount ?: 0) + (summary?.sicknessCount ?: 0),
                lateCount = summary?.latenessCount ?: 0,
                furloughCount = summary?.furloughCount ?: 0,
                otherCount = summary?.toilTakenCount ?: 0
            )
        }
    }

    // Time points have no part of the day, and an unset one is left out (a whole day).
    private fun AbsencePoint.partOfDayCode(): String? =
        dayOption.takeIf { it != DayOption.NO_VALUE }?.toCode()

    /**
     * The time is taken in the point's own offset. ISO_LOCAL_TIME drops zero seconds, so
     * 14:30:00+01:00 gives "14:30", while 09:15:30 stays "09:15:30". A point without an
     * offsetDateTime gives null.
     */
    private fun AbsencePoint.localTimeText(): String? =
        offsetDateTime?.toLocalTime()?.format(DateTimeFormatter.ISO_LOCAL_TIME)

    /**
     * valueOf matches by name, so it throws if the V2 day option has a constant the other
     * DayOption lacks.
     */
    private fun Absence.Point.toAbsencePoint(): AbsencePoint = when (this) {
        is Absence.Point.Day -> AbsencePoint.forDate(localDate, DayOption.valueOf(dayOption.name))
        is Absence.Point.DateTime -> AbsencePoint.forOffsetDateTime(offsetDateTime)
    }
}
