/*
 * Carries an employee's profile, the day's absences, and the latest planned absence once it is
 * found.
 */
package features.absence.planned.ui

import features.profile.domain.models.Profile
import legacy.cyrevel.common.AbsenceUnion

data class OtherAbsenceViewModel(
    val employeeProfile: Profile,
    val latestAbsenceForEAP: AbsenceUnion?,
    val absenceUnions: ArrayList<AbsenceUnion>
)
