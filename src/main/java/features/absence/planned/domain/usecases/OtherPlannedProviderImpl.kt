/*
 * Resolves other-planned absences through OtherAbsenceRepository. The name-only search is sent to
 * its by-URL lookup, the id search goes to getOtherPlannedAbsence, and findByReference picks
 * between guid and numeric-id loading.
 */
package features.absence.planned.domain.usecases

import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.planned.data.OtherAbsenceRepository
import features.absence.planned.domain.models.PlannedAbsence
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class OtherPlannedProviderImpl @Inject constructor(
    private val dataSource: OtherAbsenceRepository
) : OtherPlannedProvider {
    override fun findOtherByName(name: String): Single<BaseAbsence.OtherPlanned> {
        return dataSource.getOtherPlannedAbsenceByUrl(name)
    }

    override fun findOtherByIdAndName(id: Int, name: String): Single<BaseAbsence.OtherPlanned> {
        return dataSource.getOtherPlannedAbsence(id, name)
    }

    override fun findByReference(userId: Int, absenceId: String, guid: String): Single<PlannedAbsence> {
        // A given guid takes precedence over the numeric id
        return if (guid.isNotEmpty()) {
            dataSource.getPlannedAbsenceByGuid(userId, guid)
        } else {
            // This branch is reached only when guid is empty, and absenceId must then parse as an
            // Int. Otherwise toInt throws NumberFormatException during this call, before any
            // Single exists.
            dataSource.getPlannedAbsenceById(userId, absenceId.toInt())
        }
    }
}
