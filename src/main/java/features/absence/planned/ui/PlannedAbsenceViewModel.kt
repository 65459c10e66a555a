package features.absence.planned.ui

import android.content.Intent
import v8.p_2

interface PlannedAbsenceViewModel {
    /**
     * Sets the employee and year that observeSummary later reads; call it first.
     */
    fun loadFromIntent(intent: Intent)
    fun observeSummary(): p_2<PlannedAbsenceContent>
    val canRequestAbsence: Boolean
    val canApproveAbsence: Boolean
    val canCancelAbsence: Boolean
}
