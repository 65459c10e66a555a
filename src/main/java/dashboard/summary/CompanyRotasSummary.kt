/*
 * Immutable company rota counts and flags; every field has a default, with pendingShiftsCount
 * starting at -1 while the other counts start at 0.
 */
package dashboard.summary

data class CompanyRotasSummary(
  val activeRotaCount: Int = 0,
  val thirtyDayCount: Int = 0,
  val featureInUse: Boolean = false,
  val pendingShiftsCount: Int = -1,
  val oldRotaEnabled: Boolean = false
)
