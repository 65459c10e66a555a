/*
 * One shift row: offset start and end times, durations, status, conflict count and the link passed
 * on when the card is tapped.
 */
package features.shifts.ui

import features.absence.common.domain.models.HoursAndMinutes
import features.shifts.domain.ShiftStatus
import java.time.OffsetDateTime

data class ShiftItemViewModel(
  val startDateTime: OffsetDateTime,
  val endDateTime: OffsetDateTime,
  val duration: HoursAndMinutes,
  val breakValue: HoursAndMinutes,
  val shiftStatus: ShiftStatus,
  val rotaName: String,
  val conflictsCount: Int,
  val detailsHalLink: String
) : RotaListItem()
