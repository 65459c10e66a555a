package features.absence.sickness.domain

import features.absence.common.domain.models.AbsencePeriodDetails
import v8.p_2

/**
 * Looks up the period details of one sickness.
 */
interface SicknessPeriodDetailsSource {

    fun getPeriodDetails(sickness: Sickness): p_2<AbsencePeriodDetails>
}
