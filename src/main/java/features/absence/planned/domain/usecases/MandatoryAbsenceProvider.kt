package features.absence.planned.domain.usecases

import features.absence.common.domain.modelsV2.BaseAbsence
import v8.p_2

/**
 * Looks up mandatory absences by name, or by id and name together.
 */
interface MandatoryAbsenceProvider {
    fun findByName(name: String): p_2<BaseAbsence.Mandatory>

    fun findByIdAndName(id: Int, name: String): p_2<BaseAbsence.Mandatory>
}
