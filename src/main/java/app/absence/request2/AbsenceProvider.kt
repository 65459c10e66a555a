package app.absence.request2

import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.modelsV2.BaseAbsence
import io.reactivex.rxjava3.core.Single

/**
 * Provides saved [BaseAbsences][BaseAbsence].
 */
interface AbsenceProvider {

    /** Get the [BaseAbsence] with the [absenceId] of the user with the [userId]. */
    fun loadAbsence(userId: Int, absenceId: String, type: AbsenceType): Single<out BaseAbsence>

    /** Get the [BaseAbsence] with the given [id]. */
    fun loadAbsenceSummary(id: String, type: AbsenceType): Single<out BaseAbsence>
}
