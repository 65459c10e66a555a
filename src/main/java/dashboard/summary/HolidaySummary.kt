/*
 * Pairs a holiday entitlement with the next planned absence, which may be null; create passes both
 * to the constructor unchanged.
 */
package dashboard.summary

import features.absence.planned.domain.models.HolidayEntitlement
import features.absence.planned.domain.models.PlannedAbsence

data class HolidaySummary(
  val entitlement: HolidayEntitlement,
  val nextHoliday: PlannedAbsence?
) {
  companion object {
    fun create(entitlement: HolidayEntitlement, absence: PlannedAbsence?) =
      HolidaySummary(entitlement, absence)
  }
}
