/*
 * Maps lateness DTOs to the lateness domain model and its summary, and maps user input to the
 * create request body. toLatenessSummary reuses toLateness for each entry of the collection.
 */
package b6

import app.absence.lateness.LatenessInput
import app.absence.lateness.LatenessSummary
import app.absence.dto.toHoursAndMinutes
import features.absence.common.data.conversions.toHalLinks
import features.absence.common.domain.models.HoursAndMinutes
import features.absence.lateness.domain.Lateness

internal object LatenessMapper {
    /**
     * Unlike LatenessDetailMapper, this keeps userId and addedById as Ints and keeps the integer
     * duration. It passes the description through without an empty-string fallback. A missing
     * absence type becomes an empty string.
     */
    fun toLateness(dto: LatenessDto): Lateness {
        return Lateness(
            addedById = dto.addedById,
            localDate = dto.localDate,
            duration = dto.duration,
            id = dto.recordId,
            userId = dto.userId,
            absenceTypeDescription = dto.absenceTypeDescription.orEmpty(),
            hoursAndMinutes = dto.durationInTime.toHoursAndMinutes(),
            description = dto.description,
            links = dto.links.toHalLinks()
        )
    }

    /**
     * Walks _embedded.collection for the list and _embedded.summary.duration for the total. An
     * empty collection gives an empty list, but the summary is still read. Any missing nested
     * lateinit field throws here, which fails the repository's Single.
     */
    fun toLatenessSummary(response: LatenessResponseDto): LatenessSummary {
        return LatenessSummary(
            lateness = response.embedded.collection.map { toLateness(it) },
            total = HoursAndMinutes(
                hours = response.embedded.summary.duration.hours,
                minutes = response.embedded.summary.duration.minutes
            )
        )
    }

    /**
     * Field-for-field copy with no checks on the input.
     */
    fun toCreateDto(input: LatenessInput): LatenessCreateDto {
        return LatenessCreateDto(
            employeeId = input.employeeId,
            lateLocalDate = input.lateLocalDate,
            duration = input.duration,
            description = input.description,
            loggedById = input.loggedById
        )
    }
}
