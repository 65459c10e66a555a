/*
 * Bundles a profile summary and a list of planned absences into one result value.
 */
package features.absence.planned.ui

import features.absence.planned.domain.models.PlannedAbsence
import features.profile.domain.models.ProfileSummary

class PlannedAbsenceContent(
    val summary: ProfileSummary,
    val absences: List<PlannedAbsence>
)
