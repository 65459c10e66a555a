/*
 * Converts a HolidayEntitlementDto into the domain HolidayEntitlement, mapping each duration field
 * and the period bounds.
 */
package features.absence.planned.data

import absence.dto.HolidayEntitlementDto
import features.absence.common.data.DurationDtoConverter
import features.absence.planned.domain.models.HolidayCarryOver
import features.absence.planned.domain.models.HolidayEntitlement
import features.absence.planned.domain.models.HolidayPeriod

fun toHolidayEntitlement(dto: HolidayEntitlementDto): HolidayEntitlement {
    // remaining and total stay null when the DTO omits them, while taken is converted without a
    // null check.
    val remaining =
        dto.remaining?.let { DurationDtoConverter.fromDto(it) }

    val total =
        dto.total?.let { DurationDtoConverter.fromDto(it) }

    val taken = DurationDtoConverter.fromDto(dto.taken)

    val period = HolidayPeriod(
        startDate = dto.periodStartLocalDate,
        endDate = dto.periodEndLocalDate
    )

    // Carry-over falls back to HolidayCarryOver.of(0) when items is null or the lookup yields
    // null, so the result always has a carry-over value.
    val carryOver = dto.items
        ?.let {
            HolidayEntitlementDtoConverter.findCarryOver(it)
        }
        ?: HolidayCarryOver.of(0)

    return HolidayEntitlement(
        total = total,
        remaining = remaining,
        taken = taken,
        holidayPeriod = period,
        carryOver = carryOver
    )
}
