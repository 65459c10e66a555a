/*
 * Contract for a screen model that first takes its parameters from an Intent, then emits combined
 * summary content, and exposes three flags that gate absence actions.
 */
package features.absence.planned.ui

import android.content.Intent
import io.reactivex.rxjava3.core.Single

interface PlannedAbsenceViewModel {
    fun loadFromIntent(intent: Intent)
    fun observeSummary(): Single<PlannedAbsenceContent>
    val canRequestAbsence: Boolean
    val canApproveAbsence: Boolean
    val canCancelAbsence: Boolean
}
