/*
 * Groups one absence type's balance: allowance, optional entitlement and duration, up to two
 * detail records, remaining amount (default 0), and accrual and carry-over flags (default carried
 * over).
 */
package features.profile.ui.absence

import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.models.Duration
import features.absence.planned.domain.models.HolidayEntitlement

class AbsenceBalance(
    id: Int,
    val absenceType: AbsenceType,
    val allowance: Int,
    val entitlement: HolidayEntitlement? = null,
    val duration: Duration? = null,
    val primary: AbsenceDetails?,
    val secondary: AbsenceDetails?,
    val remaining: Int = 0,
    val accrued: Boolean = false,
    val carriedOver: Boolean = true,
    position: Int
)
