/*
 * Converts holiday entitlement data between DTOs and domain models in both directions. Incoming
 * deduction DTOs become HolidayEntitlementDeduction values. The outgoing path builds single
 * deductions, lists of them and the wrapping collection DTO, each step calling the one below it.
 */
package features.absence.planned.data

import absence.dto.HolidayEntitlementDto
import absence.dto.HolidayEntitlementItemDto
import features.absence.common.data.DurationDtoConverter
import features.absence.common.domain.models.Duration
import features.absence.planned.data.dtos.DurationDto
import features.absence.planned.data.dtos.EntitlementDeductionDto
import features.absence.planned.data.dtos.EntitlementDeductionsDto
import features.absence.planned.domain.models.HolidayCarryOver
import features.absence.planned.domain.models.HolidayEntitlement
import features.absence.planned.domain.models.HolidayEntitlementDeduction
import features.absence.planned.domain.models.HolidayEntitlementDeductionCollection
import features.absence.planned.domain.models.HolidayPeriod

object HolidayEntitlementDtoConverter {

    fun fromDtoList(dtoList: List<EntitlementDeductionDto>?): List<HolidayEntitlementDeduction>? {
        // A null list yields null and an empty list yields an empty list.
        return dtoList?.map(::fromDto)
    }

    fun fromDto(dto: EntitlementDeductionDto): HolidayEntitlementDeduction {
        return HolidayEntitlementDeduction(
            holidayPeriod = HolidayPeriod(dto.periodStart, dto.periodEnd),
            amountToDeduct = DurationDtoConverter.fromDto(dto.duration ?: DurationDto()),
        )
    }

    fun fromEntitlementList(
        dto: List<HolidayEntitlementDto>
    ): List<HolidayEntitlement> {
        return dto.map {
            toHolidayEntitlement(it)
        }
    }

    fun findCarryOver(list: List<HolidayEntitlementItemDto>): HolidayCarryOver? {
        return list
            .find { it.type == "CarryOver" }
            ?.total
            ?.let { DurationDtoConverter.fromDto(it) }
            ?.let { HolidayCarryOver(it) }
    }

    fun toDeductionDto(
        period: HolidayPeriod,
        duration: Duration,
    ) : EntitlementDeductionDto {
        return EntitlementDeductionDto(
            period.startDate,
            period.endDate,
            duration.fold(
                fnL = { DurationDto(days = it.asFloat) },
                fnR = { DurationDto(hours = it.hourPart, minutes = it.minutePart) }
            )
        )
    }

    fun toDeductionDtoList(
        list: List<HolidayEntitlementDeduction>
    ): List<EntitlementDeductionDto> {
        return list.map { toDeductionDto(it.holidayPeriod, it.amountToDeduct) }
    }

    fun toDeductionsDto(
            deductions: HolidayEntitlementDeductionCollection
    ): EntitlementDeductionsDto {
        return EntitlementDeductionsDto(
                entitlementDeductions = toDeductionDtoList(deductions.deductions)
        )
    }

}
