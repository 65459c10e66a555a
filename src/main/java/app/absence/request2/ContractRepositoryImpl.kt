/*
 * Loads an employee by URL through EmployeeApi and maps the result to a Contract with
 * ProfileMapper, returning a Single that emits one Contract or an error.
 */
package app.absence.request2

import androidx.compose.runtime.internal.StabilityInferred
import app.profile.ProfileMapper
import app.staff.EmployeeApi
import features.profile.domain.models.Contract
import features.profile.remote.Employment
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

@StabilityInferred(parameters = 0)
class ContractRepositoryImpl @Inject constructor(
    private val profileApi: EmployeeApi
) : ContractRepository {

    /**
     * An error from the employee call passes through map unchanged, and the mapper does not run.
     */
    override fun getContract(url: String): Single<Contract> {
        return profileApi.getEmployeeDtoByUrl(url).map(::toContract)
    }

    private fun toContract(employment: Employment) = ProfileMapper.toContract(employment)
}
