/*
 * Serves the list and the count from ConflictDataSource. The count is the source's conflict count,
 * not the list size, and each read of the property calls getConflictCount again.
 */
package features.absence.planned.domain.usecases

import features.absence.planned.data.ConflictDataSource
import features.absence.planned.domain.models.PlannedAbsence
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class PlannedAbsenceListProviderImpl @Inject constructor(
    private val dataSource: ConflictDataSource
) : PlannedAbsenceListProvider {
    override fun findAll(): Single<List<PlannedAbsence>> {
        return dataSource.getPlannedAbsences()
    }

    override val count: Single<Int>
        get() = dataSource.getConflictCount()

}
