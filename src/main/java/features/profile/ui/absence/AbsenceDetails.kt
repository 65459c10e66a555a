/*
 * Describes one absence: its start point and optional end, its type, optional ToilType and status,
 * duration, note, day flags, link string and optional reason.
 */
package features.profile.ui.absence

import features.absence.common.domain.models.AbsencePoint
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.models.Duration
import features.absence.planned.domain.models.AbsenceStatus
import features.absence.toil.domain.ToilType

class AbsenceDetails(
    val startPoint: AbsencePoint,
    val endPoint: AbsencePoint?,
    val absenceType: AbsenceType,
    val toilType: ToilType?,
    val status: AbsenceStatus?,
    val duration: Duration,
    val note: String,
    var halfDay: Boolean = false,
    val fullDay: Boolean = false,
    val halLinks: String,
    val reason: String? = null
)
