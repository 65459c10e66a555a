/*
 * Small mapping objects convert absence DTOs and raw strings into domain models. Most are extra
 * named entry points that forward to one shared implementation, so the different names for a
 * conversion always give the same result. Types come from a key lookup over AbsenceType.getAll,
 * durations choose between day and time forms, and the V2 day option is reached through
 * DayOptionMapper plus an enum-name match.
 */
package features.absence.common.data

import app.absence.dto.AbsenceTypeDto
import app.absence.dto.HalLinksDto
import features.absence.common.domain.models.AbsencePermissions
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.models.Duration
import features.absence.planned.data.dtos.DurationDto
import features.absence.planned.domain.models.AbsenceStatus

/**
 * The server grants an action by including its HAL link, so each permission is the presence of
 * the matching link. No links grant nothing.
 */
object AbsencePermissionsMapper {
    /**
     * Each flag is true only when its link is non-null. For example, links with only edit and
     * cancel give canEdit and canCancel true, and canDelete and canApprove false.
     */
    fun HalLinksDto?.toPermissions(): AbsencePermissions = AbsencePermissions(
        canEdit = this?.edit != null,
        canDelete = this?.delete != null,
        canApprove = this?.approve != null,
        canCancel = this?.cancel != null,
    )

    /**
     * The JvmName avoids a JVM clash with the extension above, which compiles to the same
     * toPermissions(HalLinksDto) signature.
     */
    @JvmName("toPermissionsFun")
    fun toPermissions(links: HalLinksDto?): AbsencePermissions = links.toPermissions()

    fun toAbsencePermissions(links: HalLinksDto?): AbsencePermissions = links.toPermissions()
}

object AbsenceStatusMapper {
    fun toAbsenceStatus(apiName: String): AbsenceStatus = AbsenceStatus.fromApiName(apiName)
}

object AbsenceTypeMapper {
    /**
     * Fully qualified so it calls the package-level function; the unqualified name would resolve
     * to this member and call itself.
     */
    fun toAbsenceType(dto: AbsenceTypeDto): AbsenceType = features.absence.common.data.toAbsenceType(dto)
}

/**
 * Finds the known absence type whose key equals the given one; a null or unknown key gives
 * Unrecognized.
 */
object AbsenceTypeLookup {
    /**
     * Scans in getAll order, and the first type with an equal key wins.
     */
    fun lookup(key: String?): AbsenceType =
        AbsenceType.getAll().firstOrNull { it.key == key } ?: AbsenceType.Unrecognized
}

object AbsenceTypeParser {
    fun parse(type: String): AbsenceType = AbsenceTypeLookup.lookup(type)
}

/**
 * Converts between the API duration and the domain duration. A DTO with days is a day duration,
 * otherwise missing hours or minutes count as zero.
 */
object DurationDtoConverter {
    /**
     * days is checked first, so days 1.5 with hours 3 becomes a 1.5-day duration. With no days,
     * hours 3 and minutes null give 3 hours 0 minutes.
     */
    fun toDuration(dto: DurationDto): Duration =
        dto.days?.let { Duration.fromFloat(it) }
            ?: Duration.fromHoursAndMinutes(dto.hours ?: 0, dto.minutes ?: 0)

    fun fromDto(dto: DurationDto): Duration = toDuration(dto)

    /**
     * A day duration fills only days, and a time duration fills only hours and minutes.
     */
    fun toDto(duration: Duration): DurationDto = duration.fold(
        { days -> DurationDto(days = days.asFloat) },
        { time -> DurationDto(hours = time.hours, minutes = time.minutes) }
    )

    /**
     * The JvmName avoids a JVM clash with toDto(Duration) above, which has the same signature.
     */
    @JvmName("toDtoExt")
    fun Duration.toDto(): DurationDto = toDto(this)
}

/**
 * Reads a part-of-day value into the V2 day option, with the same spellings DayOptionMapper
 * accepts; null or an unmatched value gives NO_VALUE.
 */
object DayOptionParser {
    /**
     * valueOf throws IllegalArgumentException when the V2 enum has no constant with the name
     * DayOptionMapper returns, so both enums must keep matching names.
     */
    fun parseDayOption(value: String?): features.absence.common.domain.modelsV2.DayOption =
        features.absence.common.domain.modelsV2.DayOption.valueOf(DayOptionMapper.parseDayOption(value).name)
}

/**
 * Maps the API duration to the V2 duration model.
 */
object DurationDtoMapper {
    /**
     * Fully qualified for the same reason as toAbsenceType: the plain name would resolve to this
     * member.
     */
    fun toDuration(dto: DurationDto): features.absence.common.domain.modelsV2.Duration =
        features.absence.common.data.toDuration(dto)
}

/**
 * The absence type for a raw type key, Unrecognized when it is null or unknown.
 */
fun absenceTypeOf(key: String?): AbsenceType = AbsenceTypeLookup.lookup(key)

/**
 * Forwards to the one-parameter toAbsenceType, the same function AbsenceTypeMapper uses.
 */
fun AbsenceTypeDto.toAbsenceType(): AbsenceType = toAbsenceType(this)
