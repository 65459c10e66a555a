/*
 * Holds a notification's id, original parameters, optional absence and display state;
 * conflictCount stays -1 unless conflicts were counted.
 */
package absence.notification

import features.absence.planned.domain.models.PlannedAbsence
import features.pushmessages.ui.AbsenceNotificationState

class AbsenceNotification(val id: Int,
                          val params: Map<String, String>,
                          val absence: PlannedAbsence?,
                          val state: AbsenceNotificationState,
                          val conflictCount: Int = -1)
