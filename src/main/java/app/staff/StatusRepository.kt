/*
 * Defines access to company-wide employee statuses and the status feature flag; clear drops cached
 * state.
 */
package app.staff

import features.profile.domain.models.EmployeeStatus
import io.reactivex.rxjava3.core.Single

interface StatusRepository {

    fun clear()

    fun getStatuses(): Single<Map<String, EmployeeStatus>>
    fun isEnabled(): Single<Boolean>
}
