package features.absence.planned.ui.record

import features.absence.planned.domain.models.PlannedAbsence

/** A new absence for the employee, every other field at its default (Java cannot reach them). */
internal fun newPlannedAbsence(userId: Int) = PlannedAbsence(userId)

/** The same absence recorded for another employee, as the who-for screen picks. */
internal fun PlannedAbsence.forEmployee(employeeId: Int) = copy(userId = employeeId)
