/*
 * Converts one lateness DTO into the shared BaseAbsence.Lateness model, treating a lateness as a
 * single-day absence.
 */
package b6

import features.absence.common.data.conversions.toHalLinks
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.common.domain.modelsV2.DayOption
import features.absence.common.domain.modelsV2.Duration
import features.absence.common.domain.modelsV2.SimpleProfile

internal object LatenessDetailMapper {
    /**
     * Start and end are the same day, with no day option, and the description fills both notes and
     * description. Missing hours or minutes become zero, so hours null and minutes 15 map to
     * 0h15m. Status is always UNDEFINED. The profile carries only the user id, with empty names
     * and image URL. Reading a lateinit field the JSON lacked, such as localDate, throws.
     */
    fun toBaseLateness(dto: LatenessDto): BaseAbsence.Lateness {
        return BaseAbsence.Lateness(
            id = dto.recordId,
            userId = dto.userId.toString(),
            start = Absence.Point.day(
                localDate = dto.localDate,
                dayOption = DayOption.NO_VALUE
            ),
            end = Absence.Point.day(
                localDate = dto.localDate,
                dayOption = DayOption.NO_VALUE
            ),
            duration = Duration.ofHoursAndMinutes(
                hours = dto.durationInTime.hours ?: 0,
                minutes = dto.durationInTime.minutes ?: 0
            ),
            notes = dto.description.orEmpty(),
            description = dto.description.orEmpty(),
            status = Absence.Status.UNDEFINED,
            links = dto.links.toHalLinks(),
            addedById = dto.addedById.toString(),
            profile = SimpleProfile(
                id = dto.userId.toString(),
                firstName = "",
                lastName = "",
                imageUrl = ""
            ),
            localName = dto.absenceTypeDescription.orEmpty()
        )
    }
}
