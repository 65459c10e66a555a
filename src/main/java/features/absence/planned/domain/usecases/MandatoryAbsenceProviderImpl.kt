package features.absence.planned.domain.usecases

import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.planned.data.PlannedAbsenceRepository
import javax.inject.Inject
import v8.p_2

class MandatoryAbsenceProviderImpl @Inject constructor(
    private val dataSource: PlannedAbsenceRepository
) : MandatoryAbsenceProvider {
    /**
     * Passes the name straight to the planned-absence data source.
     */
    override fun findByName(name: String): p_2<BaseAbsence.Mandatory> {
        return dataSource.getMandatoryAbsence(name)
    }

    /**
     * Passes the id and name straight to the data source.
     */
    override fun findByIdAndName(id: Int, name: String): p_2<BaseAbsence.Mandatory> {
        return dataSource.getMandatoryAbsenceById(id, name)
    }
}
