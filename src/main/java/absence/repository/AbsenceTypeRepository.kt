package absence.repository

import features.absence.common.domain.models.AbsenceType
import v8.k_2
import v8.p_2

/**
 * Absence types offered for the given profile.
 */
interface AbsenceTypeRepository {
    fun fetchAbsenceTypes(profileId: String): p_2<List<AbsenceType>>
    fun fetchAbsenceTypesSingle(profileId: String): k_2<List<AbsenceType>>
}
