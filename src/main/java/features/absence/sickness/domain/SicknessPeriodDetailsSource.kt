/*
 * Declares how to load period details for a given sickness asynchronously.
 */
package features.absence.sickness.domain

import features.absence.common.domain.models.AbsencePeriodDetails
import io.reactivex.rxjava3.core.Single

interface SicknessPeriodDetailsSource {

    fun getPeriodDetails(sickness: Sickness): Single<AbsencePeriodDetails>
}
