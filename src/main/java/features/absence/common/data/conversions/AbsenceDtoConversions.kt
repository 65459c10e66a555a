/*
 * Converts absence API DTOs into the app's domain models, plus one domain-to-request conversion
 * for sending absence start and end points. There are two target families. The BaseAbsence
 * variants are built in one constructor call, with fallbacks such as empty strings, zero durations
 * and Status.UNDEFINED. PlannedAbsence is created with an employee id and an absence id, then
 * filled property by property. Across both families, a start or end with a time of day becomes a
 * date-time point, and one without a time becomes a whole-day point with a parsed part-of-day.
 * Dates, ids and some embedded objects are dereferenced with !!, so a DTO missing them throws
 * NullPointerException instead of producing a partial model.
 */
package features.absence.common.data.conversions

import app.absence.dto.AbsenceRequestDetails
import absence.dto.AbsenceRecordDto
import absence.dto.AbsenceRequestDto
import absence.dto.EmbeddedResponseDto
import absence.dto.HolidayDto
import absence.dto.PendingAbsenceDto
import absence.dto.PendingAbsenceRequestsDto
import app.absence.util.AbsenceStatusParser
import features.absence.common.data.DayOptionParser
import java.time.LocalDate
import datetime.toOffsetDateTimeDefault
import features.profile.remote.PersonSummaryDto
import features.absence.common.data.AbsencePermissionsMapper
import features.absence.common.data.AbsenceTypeLookup
import features.absence.common.data.AbsenceTypeMapper
import features.absence.common.data.DayOptionMapper
import features.absence.common.data.DurationDtoConverter
import features.absence.common.data.DurationDtoMapper
import features.absence.common.domain.models.AbsencePoint
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.common.domain.modelsV2.DayOption
import features.absence.common.domain.modelsV2.Duration
import features.absence.common.domain.modelsV2.SimpleProfile
import features.absence.planned.data.FurloughDto
import features.absence.planned.data.FurloughedDaysDto
import features.absence.planned.data.GetFurloughInPeriodResponseDto
import features.absence.planned.data.HolidayEntitlementDtoConverter
import features.absence.planned.data.dtos.TimeOffDto
import features.absence.planned.domain.models.AbsenceStatus
import features.absence.planned.domain.models.HolidayPeriod
import features.absence.planned.domain.models.PlannedAbsence
import features.absence.planned.domain.models.TimeOff
import features.profile.domain.models.EmbeddedShortProfile
import java.time.DayOfWeek
import java.time.LocalDateTime

/**
 * Each of deduction and duration is converted only when present; a missing one stays null in the
 * TimeOff rather than becoming zero.
 */
fun toTimeOff(dto: TimeOffDto) = TimeOff(
    dto.deduction?.let { DurationDtoConverter.toDuration(it) },
    dto.duration?.let { DurationDtoConverter.toDuration(it) },
)

/**
 * The last argument is the negation of hasWorkingTimePattern, so a person who has a working time
 * pattern gets false there and one without gets true.
 */
private fun toEmbeddedShortProfile(person: PersonSummaryDto) =
    EmbeddedShortProfile(person.id, person.firstName, person.lastName, person.profileImageUrl, !person.hasWorkingTimePattern)

/**
 * Argument order is id (as a string), image URL, first name, last name; toMandatory uses this
 * builder.
 */
fun toProfileInfo(person: PersonSummaryDto): SimpleProfile {
    return SimpleProfile(person.id.toString(), person.profileImageUrl, person.firstName, person.lastName)
}

/**
 * Builds the same SimpleProfile fields as toProfileInfo; toPlanned and toOtherPlanned call this
 * one.
 */
private fun toFallbackProfileInfo(person: PersonSummaryDto): SimpleProfile {
    return SimpleProfile(person.id.toString(), person.profileImageUrl, person.firstName, person.lastName)
}

/**
 * A start or end with a time of day becomes a date-time point, otherwise a day point with its
 * part-of-day. The date is dereferenced with !! in both cases, so a missing date throws even when
 * a time is present. With no embedded employee, userId is "" and the profile shows "Undefined"
 * names; description is always set to "".
 */
fun HolidayDto.toPlanned(): BaseAbsence.Planned =
    BaseAbsence.Planned(
        id = this.id,
        userId = this.embedded?.employee?.id?.toString() ?: "",
        start = this.startLocalTime?.let { Absence.Point.dateTime(this.startLocalDate!!, it) }
            ?: Absence.Point.day(this.startLocalDate!!, DayOptionParser.parseDayOption(this.startPartOfDay)),
        end = this.endLocalTime?.let { Absence.Point.dateTime(this.endLocalDate!!, it) }
            ?: Absence.Point.day(this.endLocalDate!!, DayOptionParser.parseDayOption(this.endPartOfDay)),
        status = this.status?.let { AbsenceStatusParser.parseStatus(it) } ?: Absence.Status.UNDEFINED,
        notes = this.descriptionOrDetails ?: "",
        reviewReasons = this.reviewReasons?.let { ReviewReasonMapper.toReviewReasons(it) } ?: emptyList(),
        profile = this.embedded?.employee?.let { toFallbackProfileInfo(it) } ?: SimpleProfile("", "", "Undefined", "Undefined"),
        timeOff = this.timeOff?.let { toTimeOff(it) } ?: TimeOff(),
        localName = this.embedded?.absenceType?.localName ?: "",
        links = HalLinksMapper.toHalLinks(this.links),
        description = "",
        declineReason = this.declineReason ?: "",

        deductions = this.entitlementDeductions?.associate { dto ->
            val duration = dto.duration?.let { DurationDtoMapper.toDuration(it) } ?: Duration.zero()
            // The deduction entries are turned into a map keyed by period, so a later entry with
            // an equal key replaces an earlier one. An entry with no duration maps to
            // Duration.zero().
            HolidayPeriod(
                startDate = dto.periodStart,
                endDate = dto.periodEnd,
            ) to duration
        } ?: emptyMap(),
    )

/**
 * The employee id comes from the caller rather than the DTO, and the PlannedAbsence is mutated
 * step by step, so every assignment below runs on the same instance.
 */
fun HolidayDto.toPlannedAbsence(employeeId: Int): PlannedAbsence {
    val absence = PlannedAbsence(employeeId, this.id)
    // The condition is true when status is null (null != false) or empty; in that case
    // absenceStatus is used instead. Example: status "" with absenceStatus "approved" resolves via
    // fromApiName("approved").
    absence.absenceStatus = if (this.status?.isEmpty() != false) AbsenceStatus.fromApiName(this.absenceStatus) else AbsenceStatus.fromApiName(this.status)
    // The embedded absence type object takes priority; only when it is absent is the raw type
    // value looked up.
    absence.absenceType = this.embedded?.absenceType?.let { AbsenceTypeMapper.toAbsenceType(it) } ?: AbsenceTypeLookup.lookup(this.type)
    // A timed point needs both date and time. With the time missing, the day branch still requires
    // the date through !!, so a missing date always throws here.
    absence.start = if (this.startLocalDate != null && this.startLocalTime != null) AbsencePoint.fromOffsetDateTime(
        LocalDateTime.of(
            this.startLocalDate,
            this.startLocalTime,
        ).toOffsetDateTimeDefault(),
    )
    else AbsencePoint.day(this.startLocalDate!!, DayOptionMapper.parseDayOption(this.startPartOfDay))
    absence.end = if (this.endLocalDate != null && this.endLocalTime != null) AbsencePoint.fromOffsetDateTime(
        LocalDateTime.of(this.endLocalDate, this.endLocalTime).toOffsetDateTimeDefault())
    else AbsencePoint.day(this.endLocalDate!!, DayOptionMapper.parseDayOption(this.endPartOfDay))
    // A missing duration becomes 0 hours 0 minutes whether or not a start time exists; a present
    // one goes through DurationDtoConverter.
    absence.duration = if (this.duration == null) { if (this.startLocalTime == null) features.absence.common.domain.models.Duration.fromHoursAndMinutes(0, 0) else features.absence.common.domain.models.Duration.fromHoursAndMinutes(0, 0) }
    else if (absence.absenceType.isNotableDate()) DurationDtoConverter.toDuration(this.duration) else DurationDtoConverter.toDuration(this.duration)
    absence.declineReason = this.declineReason
    absence.notes = this.descriptionOrDetails
    absence.permissions = AbsencePermissionsMapper.toPermissions(this.links)
    // Converted deductions are appended to whatever the list already holds; nothing is added when
    // fromDtoList returns null.
    HolidayEntitlementDtoConverter.fromDtoList(this.entitlementDeductions)?.let { absence.deductions.addAll(it) }
    // Links stay null when the DTO has none, unlike toPlanned, which always calls the mapper.
    absence.links = this.links?.let { HalLinksMapper.toHalLinks(it) }
    absence.embeddedShortProfile = this.embedded?.employee?.let { toEmbeddedShortProfile(it) }
    absence.timeOff = this.timeOff?.let { toTimeOff(it) } ?: TimeOff()
    absence.localName = this.embedded?.absenceType?.localName
    // Review is required only for a non-empty reason list; both null and empty give false.
    absence.requiresReview = this.reviewReasons?.isNotEmpty() ?: false
    absence.reviewReasons = ReviewReasonMapper.toReviewReasons(this.reviewReasons)
    return absence
}

/**
 * Current absences come first, then archived ones; a missing embedded block or list contributes
 * nothing, so both missing gives an empty list.
 */
fun EmbeddedResponseDto.toPlannedAbsences(employeeId: Int): List<PlannedAbsence> {
    return this.embedded?.current?.map { it.toPlannedAbsence(employeeId) }.orEmpty() +
            this.embedded?.archives?.map { it.toPlannedAbsence(employeeId) }.orEmpty()
}

/**
 * A missing embedded block or collection yields an empty list rather than an error.
 */
fun PendingAbsenceRequestsDto.toPendingAbsences(): List<PlannedAbsence> =
    this.embedded?.collection?.map { it.toPendingAbsence() }.orEmpty()

/**
 * The embedded block, its employee and the id must all be present, or construction throws. The
 * status is forced to PENDING whatever the DTO says, and a missing type becomes Unrecognized.
 */
private fun PendingAbsenceDto.toPendingAbsence(): PlannedAbsence {
    val absence = PlannedAbsence(this.embedded!!.employee!!.id, this.id!!)
    absence.absenceStatus = AbsenceStatus.PENDING
    absence.absenceType = this.embedded?.absenceType?.let { AbsenceTypeMapper.toAbsenceType(it) } ?: AbsenceType.Unrecognized
    absence.requestedLocalDate = this.requestedLocalDate
    // Unlike toPlannedAbsence, only the time is checked here. The date is dereferenced with !! on
    // both branches.
    absence.start = if (this.startLocalTime != null) AbsencePoint.fromOffsetDateTime(
        this.startLocalDate!!
            .atTime(this.startLocalTime)
            .toOffsetDateTimeDefault(),
    )
    else AbsencePoint.day(this.startLocalDate!!, DayOptionMapper.parseDayOption(this.startPartOfDay))
    absence.end = if (this.endLocalTime != null) AbsencePoint.fromOffsetDateTime(
        this.endLocalDate!!.atTime(this.endLocalTime).toOffsetDateTimeDefault())
        else AbsencePoint.day(this.endLocalDate!!, DayOptionMapper.parseDayOption(this.endPartOfDay))
    // A missing duration falls back to 0 hours 0 minutes.
    absence.duration = this.duration?.let { DurationDtoConverter.toDuration(it) } ?: features.absence.common.domain.models.Duration.fromHoursAndMinutes(0, 0)
    absence.notes = this.displayDescription
    absence.permissions = AbsencePermissionsMapper.toPermissions(this.links)
    HolidayEntitlementDtoConverter.fromDtoList(this.entitlementDeductions)?.let { absence.deductions.addAll(it) }
    absence.links = this.links?.let { HalLinksMapper.toHalLinks(it) }
    return absence
}

// Conversion for other planned absences
fun AbsenceRequestDto.toOtherPlanned(): BaseAbsence.OtherPlanned =
    BaseAbsence.OtherPlanned(
        id = this.id ?: "-1",
        userId = this.embedded?.employee?.id?.toString() ?: "",
        start = this.startTime?.let {  Absence.Point.dateTime(this.startDate!!, it) }
            ?: Absence.Point.day(this.startDate!!, DayOptionParser.parseDayOption(this.startPartOfDay)),
        end = this.endTime?.let {  Absence.Point.dateTime(this.endDate!!, it) }
            ?: Absence.Point.day(this.endDate!!, DayOptionParser.parseDayOption(this.endPartOfDay)),
        duration = this.duration?.let { DurationDtoMapper.toDuration(it) } ?: Duration.zero(),
        reviewReasons = this.reviewReasons?.let { ReviewReasonMapper.toReviewReasons(it) } ?: emptyList(),
        notes = this.description ?: "",
        profile = this.embedded?.employee?.let { toFallbackProfileInfo(it) } ?: SimpleProfile("", "", "Undefined", "Undefined"),
        localName = this.embedded?.absenceType?.localName ?: "",
        type = this.embedded?.absenceType?.let { AbsenceTypeMapper.toAbsenceType(it) } ?: AbsenceType.Unrecognized,
        status = this.status?.let { AbsenceStatusParser.parseStatus(it) } ?: Absence.Status.UNDEFINED,
        links = HalLinksMapper.toHalLinks(this.links),
        description = "",
    )

// Conversion of absence points into the localised request DTO
fun absencePointsToLocalisedDto(employeeId: Int, start: AbsencePoint, end: AbsencePoint): AbsenceRequestDetails {
    // The user id is always set. Each point then fills only the fields matching its kind: a
    // calendar day sets the local date and the day-option API value, and a date-time sets only the
    // offset field.
    return AbsenceRequestDetails().apply {
        setUserId(employeeId)
        start.consume(
            { calendarDay ->
                setStartLocalDate(calendarDay.date)
                // The same dayOption.apiValue is written through two setters, date type and day
                // option enum.
                setStartDateType(calendarDay.dayOption.apiValue)
                setStartDayOptionEnum(calendarDay.dayOption.apiValue)
            },
            { dateTime ->
                setStartDateTimeOffset(dateTime)
            },
        )

        // The end point mirrors the start handling, field for field, on the end-side setters.
        end.consume(
            { calendarDay ->
                setEndLocalDate(calendarDay.date)
                setEndDateType(calendarDay.dayOption.apiValue)
                setEndDayOptionEnum(calendarDay.dayOption.apiValue)
            },
            { dateTime ->
                setEndDateTimeOffset(dateTime)
            },
        )
    }
}

// Conversions for Furloughs
fun FurloughDto.toFurlough(employeeId: Int): BaseAbsence.Furlough =
    BaseAbsence.Furlough(
        id = this.id!!,
        userId = employeeId.toString(),
        start = this.startDate?.let { Absence.Point.day(it.toLocalDate(), DayOption.FULL_DAY) } ?: Absence.Point.day(LocalDate.now(), DayOption.FULL_DAY),
        end = this.endDate?.let { Absence.Point.day(it.toLocalDate(), DayOption.FULL_DAY) } ?: Absence.Point.maximum,
        duration = this.duration?.let { DurationDtoMapper.toDuration(it) } ?: throw IllegalStateException("No duration provided by API"),
        notes = this.description ?: "",
        profile = SimpleProfile(employeeId.toString(), "", "", ""),
        status = Absence.Status.APPROVED,
        localName = "",
        description = this.description ?: "",
        links = HalLinksMapper.toHalLinks(this.links),
        isOngoing = this.isOngoing,
        addedById = this.addedById.toString(),
        isPartTime = this.isPartTime,
        furloughedDays = if (this.isPartTime) this.furloughedDays?.toFurloughedDayOptions() else null,
    )

/**
 * Each furlough is given the same caller-supplied employee id, and a missing embedded block or
 * list gives an empty list. toFurlough throws IllegalStateException for a missing duration and
 * NullPointerException for a missing id, so one malformed entry fails the whole list. A missing
 * start falls back to today, and a missing end becomes Absence.Point.maximum.
 */
fun GetFurloughInPeriodResponseDto.toFurloughs(employeeId: Int): List<BaseAbsence.Furlough> = embedded?.furloughs?.map { it.toFurlough(employeeId) } ?: emptyList()

/**
 * Only day points are produced; any time of day is ignored. The id and both dates are required
 * through !!, a null status is parsed as "", and a missing employee gives a profile with blank
 * names rather than "Undefined".
 */
fun AbsenceRecordDto.toMandatory(): BaseAbsence.Mandatory =
    BaseAbsence.Mandatory(
        id = this.id!!,
        userId = this.embedded?.employee?.id?.toString() ?: "",
        start = Absence.Point.day(this.startDate!!, DayOptionParser.parseDayOption(startPartOfDay)),
        end = Absence.Point.day(this.endDate!!, DayOptionParser.parseDayOption(endPartOfDay)),
        status = Absence.Status.fromApiName(this.status.orEmpty()),
        notes = this.description ?: "",
        description = description ?: "",
        timeOff = this.timeOff?.let { toTimeOff(it) } ?: TimeOff(),
        links = HalLinksMapper.toHalLinks(this.links),
        profile = this.embedded?.employee?.let { toProfileInfo(it) } ?: SimpleProfile("", "", "", ""),
        localName = this.embedded?.absenceType?.localName ?: "",
        name = this.name ?: "",

        )

/**
 * A day is included only when its flag is exactly true, and its day part must then be non-null or
 * !! throws. A false or null flag omits the day. Example: monday=true with mondayDayPart=2 and all
 * other flags false gives {MONDAY=SECOND_HALF}. This map is built only for part-time furloughs.
 */
private fun FurloughedDaysDto.toFurloughedDayOptions(): Map<DayOfWeek, DayOption> =
    listOfNotNull(
        if (this.monday == true) DayOfWeek.MONDAY to this.mondayDayPart!!.toDayOption() else null,
        if (this.tuesday == true) DayOfWeek.TUESDAY to this.tuesdayDayPart!!.toDayOption() else null,
        if (this.wednesday == true) DayOfWeek.WEDNESDAY to this.wednesdayDayPart!!.toDayOption() else null,
        if (this.thursday == true) DayOfWeek.THURSDAY to this.thursdayDayPart!!.toDayOption() else null,
        if (this.friday == true) DayOfWeek.FRIDAY to this.fridayDayPart!!.toDayOption() else null,
        if (this.saturday == true) DayOfWeek.SATURDAY to this.saturdayDayPart!!.toDayOption() else null,
        if (this.sunday == true) DayOfWeek.SUNDAY to this.sundayDayPart!!.toDayOption() else null,
    ).toMap()

/**
 * Only codes 1 and 2 map to half days. 4 and every other value, for example 3 or 0, fall through
 * to FULL_DAY.
 */
private fun Int.toDayOption(): DayOption =
    when (this) {
        1 -> DayOption.FIRST_HALF
        2 -> DayOption.SECOND_HALF
        4 -> DayOption.FULL_DAY
        else -> DayOption.FULL_DAY
    }
