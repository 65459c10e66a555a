/*
 * Converts the planned-absence duration DTO into domain AbsencePeriodDetails. It chooses between
 * an hour-based and a float-based duration and passes the working-time pattern to
 * toWorkingTimePattern. Missing embedded entitlements give an empty list rather than null, so
 * callers can always iterate it.
 */
package app.mapper

import app.absence.dto.PlannedAbsenceDuration
import features.absence.common.data.DurationDtoConverter
import features.absence.common.domain.models.AbsencePeriodDetails
import features.absence.common.domain.models.Duration
import features.absence.planned.domain.models.HolidayEntitlement
import features.absence.planned.domain.models.HolidayPeriod

fun toAbsencePeriodDetails(details: PlannedAbsenceDuration): AbsencePeriodDetails =
    AbsencePeriodDetails(
        duration = when {
            // When inHours is set, only durationInTime is read and duration is ignored;
            // otherwise it is the reverse.
            details.inHours -> DurationDtoConverter.toDuration(details.durationInTime)
            else -> Duration.fromFloat(details.duration)
        },
        shouldProvideDurations = details.shouldProvideDurations,
        workingTimePattern = details.workingTimePattern?.let { toWorkingTimePattern(it) },
        entitlements = details.embedded?.entitlements?.map {
            // total and remaining stay null when absent, while taken is always converted. The
            // holiday period copies the two local dates as they are.
            HolidayEntitlement(
                total = it.total?.let { total -> DurationDtoConverter.toDuration(total) },
                remaining = it.remaining?.let { remaining ->
                    DurationDtoConverter.toDuration(remaining)
                },
                taken = DurationDtoConverter.toDuration(it.taken),
                holidayPeriod = HolidayPeriod(
                    startDate = it.periodStartLocalDate,
                    endDate = it.periodEndLocalDate
                )
            )
        } ?: emptyList(),
        startsOnPublicHoliday = details.startsOnPublicHoliday,
        endsOnPublicHoliday = details.endsOnPublicHoliday,
    )
