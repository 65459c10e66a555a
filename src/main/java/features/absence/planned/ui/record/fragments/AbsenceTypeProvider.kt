/*
 * Forwards a units string to the absence-types use case and returns its result unchanged.
 */
package features.absence.planned.ui.record.fragments

import features.absence.planned.domain.usecases.AbsenceTypesUseCase

import javax.inject.Inject

class AbsenceTypeProvider @Inject constructor(private val useCase: AbsenceTypesUseCase) {

    fun fetchAbsenceTypes(units: String) = useCase.getAbsenceTypes(units)
}
