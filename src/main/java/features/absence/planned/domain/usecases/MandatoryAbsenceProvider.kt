/*
 * Contract for fetching one mandatory absence, either by name alone or by id together with name.
 */
package features.absence.planned.domain.usecases

import features.absence.common.domain.modelsV2.BaseAbsence
import io.reactivex.rxjava3.core.Single

interface MandatoryAbsenceProvider {
    fun findByName(name: String): Single<BaseAbsence.Mandatory>

    fun findByIdAndName(id: Int, name: String): Single<BaseAbsence.Mandatory>
}
