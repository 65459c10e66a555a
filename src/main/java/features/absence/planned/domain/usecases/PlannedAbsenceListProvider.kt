/*
 * Contract for loading every planned absence and exposing a count, both as Singles.
 */
package features.absence.planned.domain.usecases

import features.absence.planned.domain.models.PlannedAbsence
import io.reactivex.rxjava3.core.Single

interface PlannedAbsenceListProvider {
    fun findAll(): Single<List<PlannedAbsence>>

    val count: Single<Int>
}
