/*
 * Holds a holiday period's total, remaining and taken amounts plus any carry-over, and flags when
 * figures are missing.
 */
package features.absence.planned.domain.models

import features.absence.common.domain.models.Duration
import java.io.Serializable

data class HolidayEntitlement(
    val total: Duration?,
    val remaining: Duration?,
    val taken: Duration,
    val holidayPeriod: HolidayPeriod,
    val carryOver: HolidayCarryOver = HolidayCarryOver.of(0)
) : Serializable {

    /**
     * Only total and remaining can be null, so taken never makes the entitlement incomplete.
     */
    val isIncomplete
        get() = remaining == null || total == null

    companion object
}
