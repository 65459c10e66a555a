/*
 * Converts between other-absence DTOs and the PlannedAbsence model in both directions. toBundle
 * runs the current and archived lists through toPlannedAbsence and derives a total duration from
 * the summary. toPlannedAbsence builds a time-based or a day-based absence depending on whether
 * the duration carries hours. The extension functions go the other way and build the request
 * bodies OtherAbsenceRepositoryImpl sends: a day range with or without duration, a time range, a
 * date pair with duration, and a reason.
 */
package features.absence.planned.data

import absence.dto.AbsenceDayRangeRequest
import absence.dto.AbsenceDurationRequest
import absence.dto.AbsenceRequestDto
import absence.dto.AbsenceRequestsResponse
import absence.dto.AbsenceTimeRangeRequest
import absence.dto.ReasonRequest
import features.absence.common.data.AbsencePermissionsMapper.toPermissions
import features.absence.common.data.AbsenceTypeParser
import features.absence.common.data.DayOptionMapper
import features.absence.common.data.DayOptionMapper.toCode
import features.absence.common.data.DurationDtoConverter.toDto
import features.absence.common.data.conversions.toHalLinks
import features.absence.common.data.conversions.toReviewReasons
import features.absence.common.data.toAbsenceType
import features.absence.common.domain.models.AbsencePoint
import features.absence.common.domain.models.Days
import features.absence.common.domain.models.Duration
import features.absence.common.domain.models.HoursAndMinutes
import features.absence.planned.data.dtos.DurationDto
import features.absence.planned.domain.models.AbsenceStatus
import features.absence.planned.domain.models.PlannedAbsence
import features.profile.domain.models.EmbeddedShortProfile
import features.profile.remote.PersonSummaryDto
import absencesummary.AbsenceListPair
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

object OtherAbsenceDtoConverter {

    /**
     * Both lists use employeeId as userId. A missing embedded block or list gives an empty list
     * rather than an error.
     */
    fun toBundle(employeeId: Int, response: AbsenceRequestsResponse): AbsenceListPair {
        val embedded = response.embedded
        val currentAbsences = embedded?.current?.map { otherAbsence ->
            toPlannedAbsence(employeeId, otherAbsence)
        } ?: emptyList()
        val archivedAbsences = embedded?.archives?.map { otherAbsence ->
            toPlannedAbsence(employeeId, otherAbsence)
        } ?: emptyList()

        // Days take precedence: summary days of 2.5 give Duration.fromFloat(2.5). Without days,
        // the total falls back to hours and minutes, so hours 3 with no minutes gives 3h 0m. If
        // neither days nor hours is present, or embedded is missing, the !! throws a
        // NullPointerException.
        val totalDuration = embedded?.summary?.duration
            ?.days
            ?.let { Duration.fromFloat(value = it) }
            ?: Duration.fromHoursAndMinutes(
                hours = embedded?.summary?.duration?.hours!!,
                minutes = embedded.summary!!.duration!!.minutes ?: 0
            )

        return AbsenceListPair(
            currentAbsences = currentAbsences,
            archivedAbsences = archivedAbsences,
            totalAbsenceDuration = totalDuration,
        )
    }

    /**
     * id is forced with !!, so a DTO without an id throws instead of producing an absence.
     */
    fun toPlannedAbsence(userId: Int, dto: AbsenceRequestDto): PlannedAbsence = with(dto) {
        val absence = PlannedAbsence(
            userId = userId,
            id = this.id!!
        )

        // The embedded absence type wins. Otherwise the raw type string is parsed, with an empty
        // string when type is null.
        absence.absenceType =
            this.embedded?.absenceType?.let { toAbsenceType(it) }
                ?: AbsenceTypeParser.parse(this.type ?: "")

        absence.absenceStatus = AbsenceStatus.fromApiName(this.status)
        absence.notes = this.description ?: ""
        absence.declineReason = this.declineReason
        absence.links = this.links.toHalLinks()
        absence.permissions = this.links.toPermissions()
        absence.requestedLocalDate = this.requestedDate

        // requiresReview is true only when the reason list is present and non-empty.
        absence.requiresReview = this.reviewReasons?.isNotEmpty() ?: false
        absence.reviewReasons = this.reviewReasons?.toReviewReasons() ?: emptyList()

        absence.embeddedShortProfile = this.embedded?.employee?.toEmbeddedProfile()

        // A duration with hours marks a time-based absence. Start and end combine date and time in
        // the device's default zone, and a missing date or time falls back to the current date or
        // time.
        if (this.duration?.hours != null) {
            absence.start = AbsencePoint.forLocalDateTime(
                date = this.startDate ?: LocalDate.now(),
                time = this.startTime ?: LocalTime.now(),
                zoneId = ZoneId.systemDefault(),
            )

            absence.end = AbsencePoint.forLocalDateTime(
                date = this.endDate ?: LocalDate.now(),
                time = this.endTime ?: LocalTime.now(),
                zoneId = ZoneId.systemDefault(),
            )

            // Minutes default to 0, so hours 4 with no minutes becomes 4h 0m. The hours value was
            // already checked non-null by the branch condition.
            absence.duration = Duration.fromHoursAndMinutes(
                hours = this.duration!!.hours!!,
                minutes = this.duration!!.minutes ?: 0
            )

            absence.duration.isInHours
        } else {
            // This is the day-based branch: the date is handed to AbsencePoint.parse as its text
            // form, and the part of day is mapped through DayOptionMapper.
            absence.start =
                AbsencePoint.parse(
                    absencePoint = this.startDate.toString(),
                    dayOption = DayOptionMapper.parseDayOption(this.startPartOfDay)
                )

            absence.end =
                AbsencePoint.parse(
                    absencePoint = this.endDate.toString(),
                    dayOption = DayOptionMapper.parseDayOption(this.endPartOfDay)
                )

            // A missing duration or day count becomes a zero-day duration.
            absence.duration = Duration.fromFloat(value = this.duration?.days ?: 0F)
        }

        absence
    }

    /**
     * isVhe is the negation of hasWorkingTimePattern, so a person without a working-time pattern
     * is flagged.
     */
    private fun PersonSummaryDto.toEmbeddedProfile() : EmbeddedShortProfile {
        return EmbeddedShortProfile(
            employeeId = this.id,
            firstName = this.firstName,
            lastName = this.lastName,
            profileImageUrl = this.profileImageUrl,
            isVhe = !this.hasWorkingTimePattern
        )
    }

    /**
     * Sends start and end dates with their day-option codes and no duration. Null notes go out as
     * empty details.
     */
    fun PlannedAbsence.toDurationlessDto(): AbsenceDayRangeRequest {
        return AbsenceDayRangeRequest(
            startDate = this.start.localDate,
            endDate = this.end.localDate,
            startDayPart = this.start.dayOption.toCode(),
            endDayPart = this.end.dayOption.toCode(),
            details = this.notes.orEmpty()
        )
    }

    /**
     * Identical to toDurationlessDto except that the absence's duration is added through its toDto
     * conversion.
     */
    fun PlannedAbsence.toDurationDto(): AbsenceDayRangeRequest {
        return AbsenceDayRangeRequest(
            startDate = this.start.localDate,
            endDate = this.end.localDate,
            startDayPart = this.start.dayOption.toCode(),
            endDayPart = this.end.dayOption.toCode(),
            duration = this.duration.toDto(),
            details = this.notes.orEmpty()
        )
    }

    /**
     * Times come from each point's offsetDateTime; a point without one is sent as midnight.
     */
    fun PlannedAbsence.toTimeDto(): AbsenceTimeRangeRequest {
        return AbsenceTimeRangeRequest(
            startDate = this.start.localDate,
            endDate = this.end.localDate,
            startTime = this.start.offsetDateTime?.toLocalTime() ?: LocalTime.MIDNIGHT,
            endTime = this.end.offsetDateTime?.toLocalTime() ?: LocalTime.MIDNIGHT,
            details = this.notes.orEmpty()
        )
    }

    fun String.toReasonDto(): ReasonRequest {
        return ReasonRequest(
            reason = this
        )
    }

    /**
     * Sends dates only, without day parts or times. The duration is sent as days when it holds
     * days, or split into hourPart and minutePart fields when it holds hours.
     */
    fun PlannedAbsence.toDateDto(): AbsenceDurationRequest {
        return AbsenceDurationRequest(
            startDate = this.start.localDate,
            endDate = this.end.localDate,
            duration = this.duration.fold(
                fnL = { days: Days ->
                    DurationDto(days = days.asFloat)
                },
                fnR = { hours: HoursAndMinutes ->
                    DurationDto(hours = hours.hourPart, minutes = hours.minutePart)
                },
            ),
            details = this.notes.orEmpty()
        )
    }

}
