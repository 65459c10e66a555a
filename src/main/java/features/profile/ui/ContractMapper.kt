/*
 * Builds a UserProfile from a Contract's start date, worker type API name and working-week text.
 */
package features.profile.ui

import features.profile.domain.models.Contract

fun toContractSummary(contract: Contract): UserProfile {
    return UserProfile(
        contract.employmentStartLocalDate,
        contract.workerType.apiName,
        contract.averageWorkingWeek.toString()
    )
}
