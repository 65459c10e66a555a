/*
 * Contract for fetching other-planned absences by name, or by id plus name, and for loading a
 * user's PlannedAbsence from either a string id or a guid.
 */
package features.absence.planned.domain.usecases

import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.planned.domain.models.PlannedAbsence
import io.reactivex.rxjava3.core.Single

interface OtherPlannedProvider {
    fun findOtherByName(name: String): Single<BaseAbsence.OtherPlanned>

    fun findOtherByIdAndName(id: Int, name: String): Single<BaseAbsence.OtherPlanned>

    fun findByReference(userId: Int, absenceId: String, guid: String): Single<PlannedAbsence>
}
