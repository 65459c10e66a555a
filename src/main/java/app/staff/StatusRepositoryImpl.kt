/*
 * Reads employee statuses from StatusApi and keeps the feature flag in one tri-state field.
 * isEnabled asks the server only while that field is UNCERTAIN, then stores the answer. clear sets
 * the field back to UNCERTAIN, so the next isEnabled call requests it again.
 */
package app.staff

import features.employees.data.CompanyStatusesDto
import features.employees.data.EmployeeStatusDto
import features.employees.data.FeatureEnabled
import features.employees.data.StatusEnabledDto
import features.profile.domain.models.EmployeeStatus
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class StatusRepositoryImpl @Inject constructor(
    private val api: StatusApi
) : StatusRepository {

    private var cachedEnabled: FeatureEnabled = FeatureEnabled.UNCERTAIN

    override fun clear() {
        cachedEnabled = FeatureEnabled.UNCERTAIN
    }

    override fun getStatuses(): Single<Map<String, EmployeeStatus>> {
        return api.getCompanyStatuses().map {
            toStatusMap(it)
        }
    }

    override fun isEnabled(): Single<Boolean> {
        return when (cachedEnabled) {
            FeatureEnabled.YES, FeatureEnabled.NO -> {
                Single.just(cachedEnabled.enabled)
            }
            FeatureEnabled.UNCERTAIN -> {
                // A failed settings request becomes false, and doOnSuccess still runs on it. So
                // after a failure the feature is reported as off until clear is called.
                api.getStatusSettings().onErrorReturn { StatusEnabledDto(false) }
                    .map { it.enabled }
                    .doOnSuccess { cacheEnabled(it) }
            }
        }
    }

    fun getEmployeeStatus(guid: String): Single<EmployeeStatus> {
        return api.getEmployeeStatus(guid).map { toEmployeeStatus(it) }
    }

    /**
     * Keeps the server's map keys and reduces each entry to its status value.
     */
    private fun toStatusMap(dto: CompanyStatusesDto): Map<String, EmployeeStatus> {
        return dto.employees.mapValues { EmployeeStatus(it.value.status) }
    }

    private fun toEmployeeStatus(dto: EmployeeStatusDto): EmployeeStatus {
        return EmployeeStatus(dto.status)
    }

    private fun cacheEnabled(enabled: Boolean) {
        cachedEnabled = FeatureEnabled.fromBoolean(enabled)
    }
}
