/*
 * Immutable rota counts, flags and optional HAL links; all fields default, with counts at 0, flags
 * false and links null.
 */
package dashboard.summary

import features.absence.common.domain.models.HalLinks

data class MyRotasSummary(
  val count: Int = 0,
  val thirtyDayCount: Int = 0,
  val isRotaUser: Boolean = false,
  val pendingShiftCount: Int = 0,
  val links: HalLinks? = null,
  val oldRotaEnabled: Boolean = false
)
