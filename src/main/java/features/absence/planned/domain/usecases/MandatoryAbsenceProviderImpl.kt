/*
 * Implements the mandatory lookups as plain delegations to PlannedAbsenceRepository: the name-only
 * search goes to getMandatoryAbsence and the id-plus-name search goes to getMandatoryAbsenceById,
 * with no filtering or mapping in between.
 */
package features.absence.planned.domain.usecases

import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.planned.data.PlannedAbsenceRepository
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class MandatoryAbsenceProviderImpl @Inject constructor(
    private val dataSource: PlannedAbsenceRepository
) : MandatoryAbsenceProvider {
    override fun findByName(name: String): Single<BaseAbsence.Mandatory> {
        return dataSource.getMandatoryAbsence(name)
    }

    override fun findByIdAndName(id: Int, name: String): Single<BaseAbsence.Mandatory> {
        return dataSource.getMandatoryAbsenceById(id, name)
    }
}
