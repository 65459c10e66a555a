/*
 * Converts embedded TOIL DTOs from the absence API into domain models. toToil builds the older
 * Toil model and stops on missing required fields. toOvertime and toBaseToil build BaseAbsence
 * variants and fill gaps instead: empty strings, zero durations and MIN/MAX date bounds.
 * toToilList runs toToil over every item of a root response. Links go through toHalLinks, and
 * status and permissions go through their mappers.
 */
package features.absence.common.data.conversions

import app.absence.dto.toHoursAndMinutes
import absence.models.toDomain
import datetime.toOffsetDateTime
import features.absence.common.data.AbsencePermissionsMapper
import features.absence.common.data.AbsenceStatusMapper
import features.absence.common.domain.models.HoursAndMinutes
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.common.domain.modelsV2.Duration
import features.absence.common.domain.modelsV2.SimpleProfile
import features.absence.toil.domain.Toil
import features.absence.toil.domain.ToilType
import java.time.OffsetDateTime
import app.absence.dto2.EmbeddedToilDto
import app.absence.dto2.RootResponseDto

/**
 * If id, start or end is null, !! throws a NullPointerException. The same happens to createdAt or
 * createdBy when there is no created block to supply them.
 */
fun EmbeddedToilDto.toToil(defaultToilType: ToilType): Toil {
    // The user id prefers employeeId over userId and falls back to 0. Status reason prefers
    // statusReason over the edit reason, then an empty string.
    return Toil(
      id = id!!,
      start = start!!,
      end = end!!,
      duration = credits?.firstOrNull()?.let {
          // The first credit's hours and minutes win over the duration field. The duration field
          // is used only when credits is null or empty.
          HoursAndMinutes(
            hours = it.hours,
            minutes = it.minutes
          )
      } ?: duration.toHoursAndMinutes(),
      notes = notes.orEmpty(),
      userId = employeeId ?: userId ?: 0,
      createdAt = created?.timestamp ?: createdAt!!,
      createdBy = created?.author ?: createdBy!!,
      status = AbsenceStatusMapper.toAbsenceStatus(status.orEmpty()),
      statusReason = statusReason ?: edited?.reason.orEmpty(),
      links = links?.toHalLinks(),
      type = defaultToilType,
      permissions = AbsencePermissionsMapper.toAbsencePermissions(links),
      credit = credits?.firstOrNull()?.let { toDomain(it) },
      paidOn = paid?.paidAt
    )
}

/**
 * A null embedded block or item list gives an empty list, and every item gets the same type.
 */
fun RootResponseDto.toToilList(type: ToilType): List<Toil> {
    return embedded?.items?.map { it.toToil(type) } ?: emptyList()
}

fun EmbeddedToilDto.toOvertime(): BaseAbsence.Overtime {
    // Missing start becomes OffsetDateTime.MIN and missing end becomes OffsetDateTime.MAX, so the
    // range stays open. The user id here prefers userId over employeeId, the reverse of toToil.
    // The profile id uses only userId, so it is empty when only employeeId is set.
    return BaseAbsence.Overtime(
      id = id.orEmpty(),
      userId = userId?.toString() ?: employeeId?.toString() ?: "",
      start = Absence.Point.dateTime(
        start?.toOffsetDateTime() ?: OffsetDateTime.MIN
      ),
      end = Absence.Point.dateTime(end?.toOffsetDateTime() ?: OffsetDateTime.MAX),
      notes = notes.orEmpty(),
      profile = SimpleProfile(
        id = userId?.toString().orEmpty(),
        imageUrl = "",
        firstName = "",
        lastName = ""
      ),
      links = links.toHalLinks(),
      description = notes.orEmpty(),
      status = Absence.Status.fromApiName(status.orEmpty()),
      reward = credits?.firstOrNull()?.let { toDomain(it) },
      statusReason = statusReason ?: edited?.reason.orEmpty(),
      paidOn = paid?.paidAt,
      localName = ""
    )
}

/**
 * The duration comes only from the duration field, and credits are ignored. A missing hours or
 * minutes value counts as 0, and the type is always TAKEN.
 */
fun EmbeddedToilDto.toBaseToil(): BaseAbsence.Toil {
    return BaseAbsence.Toil(
      id = id.orEmpty(),
      userId = userId?.toString() ?: employeeId?.toString() ?: "",
      start = Absence.Point.dateTime(
        start?.toOffsetDateTime() ?: OffsetDateTime.MIN
      ),
      end = Absence.Point.dateTime(end?.toOffsetDateTime() ?: OffsetDateTime.MAX),
      duration = Duration.ofHoursAndMinutes(
        hours = duration?.hours ?: 0,
        minutes = duration?.minutes ?: 0
      ),
      notes = notes.orEmpty(),
      profile = SimpleProfile(
        id = userId?.toString().orEmpty(),
        imageUrl = "",
        firstName = "",
        lastName = ""
      ),
      links = links.toHalLinks(),
      description = notes.orEmpty(),
      status = Absence.Status.fromApiName(status.orEmpty()),
      localName = "",
      type = ToilType.TAKEN,
      statusReason = statusReason ?: edited?.reason.orEmpty()
    )
}
