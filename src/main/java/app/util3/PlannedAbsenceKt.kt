/*
 * Status, date and permission checks on a PlannedAbsence.
 */
package app.util3

import java.time.LocalDate
import features.absence.planned.domain.models.AbsenceStatus
import features.absence.planned.domain.models.PlannedAbsence

/**
 * Null permissions count as not full.
 */
fun PlannedAbsence.hasFullPermissions() = permissions?.run {
    canApprove && canDecline
} ?: false


/**
 * Compares with today's date, so an absence starting today is not in the past.
 */
internal fun PlannedAbsence.isInPast(): Boolean = start.localDate.isBefore(LocalDate.now())

internal fun PlannedAbsence.isNotCancelled(): Boolean = !(AbsenceStatus.CANCELLED == absenceStatus)
