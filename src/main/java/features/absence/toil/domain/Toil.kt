/*
 * Holds one absence record as an immutable value: its start and end, duration, owner, creator,
 * status, HAL links, permissions, kind and optional pay credit.
 */
package features.absence.toil.domain

import app.pay.PayEntry
import features.absence.common.domain.models.AbsencePermissions
import features.absence.common.domain.models.HalLinks
import features.absence.common.domain.models.HoursAndMinutes
import features.absence.planned.domain.models.AbsenceStatus
import java.io.Serializable
import java.time.LocalDateTime

/**
 * Only status, statusReason, links, credit and paidOn may be null. Every other field must be
 * supplied. It implements java.io.Serializable so it can go through Java serialization.
 */
data class Toil(
    val id: String,
    val start: LocalDateTime,
    val end: LocalDateTime,
    val duration: HoursAndMinutes,
    val notes: String,
    val userId: Int,
    val createdAt: LocalDateTime,
    val createdBy: String,
    val status: AbsenceStatus?,
    val statusReason: String?,
    val links: HalLinks?,
    val type: ToilType,
    val permissions: AbsencePermissions,
    val credit: PayEntry?,
    val paidOn: LocalDateTime?
) : Serializable {

    /**
     * This companion is empty, and it lets other code declare extension functions on
     * Toil.Companion.
     */
    companion object
}
