/*
 * Builds request bodies from start-end point pairs and sends them through HolidayApi,
 * OtherAbsenceApi, SicknessApi and ToilSource. The private helpers choose between the day and
 * timed forms. The first point decides: a DateTime start means timed. Anything else becomes a day
 * range with each end's DayOption label, and a point that is not a Day counts as a full day.
 * Holiday requests chain two calls: they create the absence to get its id, then deduct the
 * duration in the year the period ends. User ids arrive as strings and are parsed with toInt, so
 * an id that is not a number throws NumberFormatException.
 */
package app.absence.request

import absence.dto.AbsenceDayRangeRequest
import absence.dto.AbsenceTimeRangeRequest
import absence.dto.DateTimeRangeRequest
import absence.dto.DayRangeRequest
import absence.dto.ReferenceDto
import absence.mapping.AbsenceRecord
import absence.mapping.AbsenceSpan
import app.absence.data.AbsenceRequestDto
import app.absence.data.SicknessApi
import app.pay.PayEntry
import app.toil.ToilSource
import app.absence.util.DayOptionMapper.toLabel
import features.absence.common.domain.models.HoursAndMinutes
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.DayOption
import features.absence.common.domain.modelsV2.Duration
import features.absence.planned.data.HolidayApi
import features.absence.planned.data.HolidayDtoConverter
import features.absence.planned.data.OtherAbsenceApi
import features.absence.planned.data.dtos.DurationDto
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import javax.inject.Inject

/**
 * AbsenceApi over the server's holiday, other absence, sickness and TOIL calls. An "employee URL"
 * is the create link of the employee's absence type; a period of days is sent as a day range and
 * a period of date-times as a timed range.
 */
class AbsenceApiImpl @Inject constructor(
    private val holidayApi: HolidayApi,
    private val otherAbsenceApi: OtherAbsenceApi,
    private val sicknessApi: SicknessApi,
    private val toilSource: ToilSource,
) : AbsenceApi {

    /**
     * The duration is ignored; only the period and note reach the server, and the Single emits the
     * created ReferenceDto.
     */
    override fun postHolidayAbsence(
        employeeUrl: String,
        period: Pair<Absence.Point, Absence.Point>,
        duration: Duration?,
        note: String
    ): Single<ReferenceDto> = if (period.isTimed()) {
        holidayApi.createTimeAbsenceByLink(employeeUrl, period.toTimeRange(note))
    } else {
        holidayApi.createPartAbsenceByLink(employeeUrl, period.toDayRange(note))
    }

    /**
     * Unlike postHolidayAbsence, the duration is sent, but only for day periods; a timed range
     * carries just the dates, times and note.
     */
    override fun requestAbsence(
        employeeUrl: String,
        period: Pair<Absence.Point, Absence.Point>,
        duration: Duration?,
        note: String
    ): Completable = if (period.isTimed()) {
        otherAbsenceApi.postOtherAbsenceTimeRange(employeeUrl, period.toAbsenceTimeRange(note))
    } else {
        otherAbsenceApi.postOtherAbsence(employeeUrl, period.toAbsenceDayRange(duration, note))
    }

    /**
     * Same shape as requestAbsence, sent to the edit link through the update calls.
     */
    override fun updateAbsence(
        editUrl: String,
        period: Pair<Absence.Point, Absence.Point>,
        duration: Duration?,
        note: String
    ): Completable = if (period.isTimed()) {
        otherAbsenceApi.updateOtherAbsenceTimeRange(editUrl, period.toAbsenceTimeRange(note))
    } else {
        otherAbsenceApi.updateOtherAbsenceDayRange(editUrl, period.toAbsenceDayRange(duration, note))
    }

    /**
     * asTimes casts both points to DateTime, so a day period throws ClassCastException when this
     * is called, before any Completable exists. The record holds the two LocalDateTimes, the pay
     * entry and the note, and ignoreElement drops ToilSource's result, keeping only success or
     * error.
     */
    override fun requestOvertime(
        userId: String,
        period: Pair<Absence.Point, Absence.Point>,
        payEntry: PayEntry,
        note: String
    ): Completable = period.asTimes().let { (start, end) ->
        toilSource.loadToilFor(userId.toInt(), AbsenceRecord(start.localDateTime, end.localDateTime, payEntry, note)).ignoreElement()
    }

    /** The server takes no absence without its type, so this fails; requestAbsence names the type. */
    override fun requestAbsenceWithDuration(
        userId: String,
        period: Pair<Absence.Point, Absence.Point>,
        duration: Duration,
        note: String
    ): Completable = Completable.error(UnsupportedOperationException("an absence needs its type's link"))

    /**
     * Same as requestOvertime, but records a span carrying the duration instead of a pay entry;
     * day points throw ClassCastException in the same way.
     */
    override fun requestToil(
        userId: String,
        period: Pair<Absence.Point, Absence.Point>,
        duration: Duration,
        note: String
    ): Completable = period.asTimes().let { (start, end) ->
        toilSource.loadToil(userId.toInt(), AbsenceSpan(start.localDateTime, end.localDateTime, duration, note)).ignoreElement()
    }

    /**
     * Creates the holiday, then deducts in the end date's year, so a period running from late
     * December into January deducts from the new year. With a null duration, the stream completes
     * after the create without deducting.
     */
    override fun requestHolidayAbsence(
        userId: String,
        period: Pair<Absence.Point, Absence.Point>,
        duration: Duration?,
        note: String
    ): Completable = postHolidayId(userId, period, note)
        .flatMapCompletable { applyDeductionWithAmount(userId, it, period.second.date.year, duration) }

    /** The server books a holiday in the cycle its dates fall in, so the cycle id is not sent. */
    override fun requestHolidayAbsence(
        holidayCycleId: String,
        userId: String,
        period: Pair<Absence.Point, Absence.Point>,
        note: String
    ): Completable = requestHolidayAbsence(userId, period, null, note)

    /**
     * Updates by user and absence id only; no deduction call follows the update.
     */
    override fun updateHolidayAbsence(
        userId: String,
        absenceId: String,
        period: Pair<Absence.Point, Absence.Point>,
        note: String
    ): Completable = if (period.isTimed()) holidayApi.updateTimeAbsence(userId.toInt(), absenceId, period.toTimeRange(note))
    else holidayApi.updatePartAbsence(userId.toInt(), absenceId, period.toDayRange(note))

    /** Books the holiday, then deducts the given duration in the year it ends. */
    override fun requestPlannedAbsence(
        userId: String,
        period: Pair<Absence.Point, Absence.Point>,
        duration: Duration,
        note: String
    ): Completable = postHolidayId(userId, period, note)
        .flatMapCompletable { applyDeductionWithAmount(userId, it, period.second.date.year, duration) }

    /**
     * When the third value is true (ongoing), takeUnless sends a null end date while the start
     * date still goes. Each end's day option comes from its point, full day for DateTime points,
     * and ignoreElement drops the addSickness result.
     */
    override fun requestSickness(
        userId: String,
        period: Triple<Absence.Point, Absence.Point, Boolean>,
        duration: Duration,
        note: String
    ): Completable = sicknessApi.addSickness(
        userId.toInt(),
        AbsenceRequestDto(
            period.first.date,
            period.second.date.takeUnless { period.third },
            toLabel(period.first.dayOption()),
            toLabel(period.second.dayOption()),
            duration.toDto(),
            note
        )
    ).ignoreElement()

    /** Cancelling a holiday removes it, as the holiday's own cancel does. */
    override fun cancelAbsence(userId: String, absenceId: String): Completable =
        holidayApi.deleteHoliday(userId.toInt(), absenceId)

    /** The server deletes an absence at its employee's path or its delete link, never by id alone. */
    override fun delete(absenceId: String): Completable =
        Completable.error(UnsupportedOperationException("absence $absenceId can only be deleted by its link"))

    /** Deducts in the current holiday year. */
    override fun applyDeduction(userId: String?, absenceId: String?, duration: Duration?): Completable =
        applyDeductionWithAmount(userId, absenceId, LocalDate.now().year, duration)

    /**
     * Days are sent as a float count, and hours and minutes as HoursAndMinutes, against the
     * entitlement named by amount; callers here pass a year. requireNotNull runs when the call is
     * made, so a null user or absence id throws IllegalArgumentException there rather than in the
     * stream, but only when a duration is given.
     */
    override fun applyDeductionWithAmount(userId: String?, absenceId: String?, amount: Int, duration: Duration?): Completable =
        when (duration) {
            is Duration.Days -> holidayApi.deductHolidayDays(
                requireNotNull(userId).toInt(), amount, HolidayDtoConverter.toDaysDeduction(requireNotNull(absenceId), duration.asFloat)
            )
            is Duration.HoursAndMinutes -> holidayApi.deductHolidayHours(
                requireNotNull(userId).toInt(), amount,
                HolidayDtoConverter.toHoursDeduction(requireNotNull(absenceId), HoursAndMinutes(duration.hours, duration.minutes))
            )
            // No duration means no deduction: the call completes without touching the server,
            // whatever the ids.
            null -> Completable.complete()
        }

    /**
     * Emits the new absence's id for the deduction step; a response whose id is null fails the
     * stream with NullPointerException from the !! operator.
     */
    private fun postHolidayId(userId: String, period: Pair<Absence.Point, Absence.Point>, note: String): Single<String> =
        if (period.isTimed()) holidayApi.createTimeAbsence(userId.toInt(), period.toTimeRange(note)).map { it.id!! }
        else holidayApi.createPartAbsence(userId.toInt(), period.toDayRange(note)).map { it.id!! }

    /**
     * Only the first point is checked, so a pair with a DateTime start and a Day end counts as
     * timed and then fails in asTimes.
     */
    private fun Pair<Absence.Point, Absence.Point>.isTimed() = first is Absence.Point.DateTime

    private fun Pair<Absence.Point, Absence.Point>.asTimes() =
        first as Absence.Point.DateTime to second as Absence.Point.DateTime

    /**
     * A DateTime point, or any other point that is not a Day, counts as a full day.
     */
    private fun Absence.Point.dayOption() = (this as? Absence.Point.Day)?.dayOption ?: DayOption.FULL_DAY

    private fun Pair<Absence.Point, Absence.Point>.toDayRange(note: String) = DayRangeRequest(
        first.date, toLabel(first.dayOption()), second.date, toLabel(second.dayOption()), note
    )

    /**
     * Splits each DateTime into its date and local time; toAbsenceTimeRange does the same, and
     * only the argument order differs, matching each request's constructor.
     */
    private fun Pair<Absence.Point, Absence.Point>.toTimeRange(note: String) = asTimes().let { (start, end) ->
        DateTimeRangeRequest(start.date, start.localDateTime.toLocalTime(), end.date, end.localDateTime.toLocalTime(), note)
    }

    private fun Pair<Absence.Point, Absence.Point>.toAbsenceTimeRange(note: String) = asTimes().let { (start, end) ->
        AbsenceTimeRangeRequest(start.date, end.date, start.localDateTime.toLocalTime(), end.localDateTime.toLocalTime(), note)
    }

    /**
     * AbsenceDayRangeRequest takes both dates and then both labels, while DayRangeRequest takes
     * each date with its label; a null duration sends a null DTO.
     */
    private fun Pair<Absence.Point, Absence.Point>.toAbsenceDayRange(duration: Duration?, note: String) = AbsenceDayRangeRequest(
        first.date, second.date, toLabel(first.dayOption()), toLabel(second.dayOption()), duration?.toDto(), note
    )

    /**
     * Days become a float day count, and HoursAndMinutes keep their two parts; the when has no
     * else, so every Duration subtype needs a branch here.
     */
    private fun Duration.toDto() = when (this) {
        is Duration.Days -> DurationDto(days = asFloat)
        is Duration.HoursAndMinutes -> DurationDto(hours = hours, minutes = minutes)
    }
}
