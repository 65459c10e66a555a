package app.mapper

import app.absence.dto.PlannedAbsenceDuration
import features.absence.common.data.DurationDtoConverter
import features.absence.common.domain.models.AbsencePeriodDetails
import features.absence.common.domain.models.Duration
import features.absence.planned.domain.models.HolidayEntitlement
import features.absence.planned.domain.models.HolidayPeriod

/**
 * Maps the planned-absence DTO to domain details; a missing entitlements list becomes empty rather
 * than null.
 */
fun toAbsencePeriodDetails(details: PlannedAbsenceDuration): AbsencePeriodDetails =
    AbsencePeriodDetails(
        duration = when {
            // When isInHours is set, only durationInTime is read and duration is ignored;
            // otherwise it is the reverse.
            details.isInHours -> DurationDtoConverter.toDuration(details.durationInTime)
            else -> Duration.from(details.duration)
        },
        shouldProvideDurations = details.shouldProvideDurations,
        workingTimePattern = details.workingTimePattern?.let { toWorkingTimePattern(it) },
        embedded = details.embedded?.entitlements?.map {
            // Total and remaining stay null when absent, but taken is always converted.
            HolidayEntitlement(
                total = it.total?.let { total -> DurationDtoConverter.toDuration(total) },
                remaining = it.remaining?.let { remaining ->
                    DurationDtoConverter.toDuration(remaining)
                },
                taken = DurationDtoConverter.toDuration(it.taken),
                period = HolidayPeriod(
                    periodStart = it.periodStart,
                    periodEnd = it.periodEnd
                )
            )
        } ?: emptyList(),
        startsOnPublicHoliday = details.startsOnPublicHoliday,
        endsOnPublicHoliday = details.endsOnPublicHoliday,
    )
