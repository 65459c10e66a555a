package app.util3

import absence.planned.util.getStartDate
import date.DateProvider
import features.absence.planned.domain.models.AbsenceStatus
import features.absence.planned.domain.models.PlannedAbsence

/**
 * No permissions object counts as not having full permissions.
 */
fun PlannedAbsence.hasFullPermissions() = permissions?.run {
    canApprove && canDecline
} ?: false


/**
 * A start date equal to today is not in the past.
 */
internal fun PlannedAbsence.isInPast(): Boolean = getStartDate().isBefore(DateProvider.now())

internal fun PlannedAbsence.isNotCancelled(): Boolean = !(AbsenceStatus.CANCELLED == absenceStatus)
