/*
 * Defaults describe no next shift and no pending shifts, yet canAcceptOrRejectShifts defaults to
 * true.
 */
package dashboard.summary

import features.shifts.domain.Shift

data class MyShiftsSummary(
  val nextShift: Shift? = null,
  val pendingShiftsCount: Int = 0,
  val canAcceptOrRejectShifts: Boolean = true,
  val userShiftsLink: String = ""
)
