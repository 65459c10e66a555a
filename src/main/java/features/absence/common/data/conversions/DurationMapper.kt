/*
 * Converts a duration DTO into a domain Duration. Days win when present; otherwise hours and
 * minutes are used, with a missing part counted as 0.
 */
package features.absence.common.data.conversions

import features.absence.common.domain.modelsV2.Duration
import features.absence.planned.data.dtos.DurationDto

fun DurationDto.toDuration(): Duration =
    days?.toFloat()?.let(Duration::ofDays)
      ?: Duration.ofHoursAndMinutes(hours ?: 0, minutes ?: 0)
