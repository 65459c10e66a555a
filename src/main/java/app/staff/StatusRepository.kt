package app.staff

import features.profile.domain.models.EmployeeStatus
import v8.Single

/**
 * Company-wide employee statuses and whether the status feature is turned on.
 */
interface StatusRepository {

    fun clear()

    fun getStatuses(): Single<Map<String, EmployeeStatus>>
    fun isEnabled(): Single<Boolean>
}
