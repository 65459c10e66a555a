/*
 * Pairs one holiday period with the amount to deduct from that period's entitlement.
 */
package features.absence.planned.domain.models

import features.absence.common.domain.models.Duration
import java.io.Serializable

data class HolidayEntitlementDeduction(
    val holidayPeriod: HolidayPeriod,
    val amountToDeduct: Duration
) : Serializable
