/*
 * Declares two lookups of a single sickness, by GUID alone or by GUID with an absence id.
 */
package features.absence.sickness.domain

import features.absence.common.domain.modelsV2.BaseAbsence
import io.reactivex.rxjava3.core.Single

interface SicknessSource {

    fun getSickness(guid: String): Single<BaseAbsence.Sickness>

    fun getSicknessAbsence(guid: String, absenceId: Int): Single<BaseAbsence.Sickness>
}
