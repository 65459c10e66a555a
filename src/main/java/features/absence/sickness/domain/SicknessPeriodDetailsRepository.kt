/*
 * Looks up period details using the sickness's user, start point and effective end, so an
 * open-ended sickness is queried up to the later of its start and today.
 */
package features.absence.sickness.domain

import features.absence.common.data.AbsenceRepository
import features.absence.common.domain.models.AbsencePeriodDetails
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class SicknessPeriodDetailsRepository @Inject constructor(
    private val absenceRepository: AbsenceRepository
) : SicknessPeriodDetailsSource {

    override fun getPeriodDetails(sickness: Sickness): Single<AbsencePeriodDetails> =
        absenceRepository.getAbsencePeriodDetails(sickness.userId, sickness.start, sickness.effectiveEnd)
}
