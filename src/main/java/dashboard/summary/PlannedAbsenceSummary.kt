/*
 * Wraps one nullable planned absence in a plain class, so equality compares references rather than
 * contents.
 */
package dashboard.summary

import features.absence.planned.domain.models.PlannedAbsence

class PlannedAbsenceSummary {
    companion object

    val absence: PlannedAbsence?

    constructor(absence: PlannedAbsence?) {
        this.absence = absence
    }

}
