/*
 * Contract for looking up one planned absence by numeric id as a Maybe.
 */
package features.absence.planned.domain.usecases

import features.absence.planned.domain.models.PlannedAbsence
import io.reactivex.rxjava3.core.Maybe

interface PlannedAbsenceLookup {
    fun findById(id: Int): Maybe<PlannedAbsence>
}
