/*
 * Shift statuses, each pairing a display string resource with an apiName, plus a mapping to
 * ShiftStatusVmo.
 */
package features.shifts.domain

import androidx.annotation.StringRes
import cyrevel.com.cyrevel.R
import features.rotas.rotaplus.ShiftStatusVmo

enum class ShiftStatus(@StringRes val localName: Int, val apiName: String) {
    ASSIGNED(R.string.ASSIGNED, "Assigned"),
    PENDING(R.string.PENDING, "Pending"),
    ACCEPTED(R.string.ACCEPTED, "Accepted"),
    DECLINED(R.string.DECLINED, "Declined"),
    ;

    /**
     * Matches on apiName. ASSIGNED has no ShiftStatusVmo counterpart and maps to null, so callers
     * must handle a missing value.
     */
    fun toVmo(): ShiftStatusVmo? {
        return when (apiName) {
            PENDING.apiName -> ShiftStatusVmo.Pending
            ACCEPTED.apiName -> ShiftStatusVmo.Accepted
            DECLINED.apiName -> ShiftStatusVmo.Declined
            else -> null
        }
    }
}
