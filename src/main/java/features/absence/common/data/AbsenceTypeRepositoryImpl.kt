/*
 * Loads an employee's absence types as a keyed map from AbsenceDataSource2. It maps them through
 * toAbsenceTypes and returns only those whose mapped behaviour is not UNRECOGNIZED, all inside the
 * returned Single.
 */
package features.absence.common.data

import app.absence.dto.AbsenceTypeDto
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.models.Behaviour
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class AbsenceTypeRepositoryImpl @Inject constructor(
    private val dataSource: AbsenceDataSource2
) : AbsenceTypeRepository {

    /**
     * Mapping runs inside map on the Single, so an exception thrown by the mapper reaches
     * subscribers as an error.
     */
    override fun getAbsenceTypes(employeeId: String): Single<List<AbsenceType>> =
        dataSource.fetchAbsenceTypes(employeeId).map { it.toRecognisedAbsenceTypes() }

    /**
     * toDtoList first overwrites each DTO's key with its map key; this matters because the
     * category lookup switches on that key. Filtering then checks the mapped type's behaviour, not
     * the raw DTO field.
     */
    private fun Map<String, AbsenceTypeDto>.toRecognisedAbsenceTypes(): List<AbsenceType> =
        toAbsenceTypes(toDtoList())
            .filter { it.behaviour != Behaviour.UNRECOGNIZED }

    // Each DTO takes its map key as its own key.
    private fun Map<String, AbsenceTypeDto>.toDtoList(): List<AbsenceTypeDto> =
        entries.map { it.value.copy(key = it.key) }
}
