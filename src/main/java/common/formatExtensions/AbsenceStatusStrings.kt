/*
 * Turns an absence status into a localized label. Both functions share the approved, declined and
 * cancelled labels.
 */
package common.formatExtensions

import android.content.Context
import cyrevel.com.cyrevel.R
import features.absence.planned.domain.models.AbsenceStatus

fun statusLabel(status: AbsenceStatus, context: Context): String {
    return when (status) {
        AbsenceStatus.APPROVED -> context.getString(R.string.Approved)
        AbsenceStatus.DECLINED -> context.getString(R.string.Declined)
        AbsenceStatus.CANCELLED -> context.getString(R.string.Cancelled)
        else -> context.getString(R.string.Pending)
    }
}

/**
 * Differs from statusLabel only in the fallback: every other status reads as pending approval
 * instead of plain pending.
 */
fun statusApprovalLabel(status: AbsenceStatus, context: Context): String {
    return when (status) {
        AbsenceStatus.APPROVED -> context.getString(R.string.Approved)
        AbsenceStatus.DECLINED -> context.getString(R.string.Declined)
        AbsenceStatus.CANCELLED -> context.getString(R.string.Cancelled)
        else -> context.getString(R.string.Pending_approval)
    }
}
