/*
 * Contract for loading an employee profile by numeric id and a contract by string id.
 */
package profile

import features.profile.domain.models.Contract
import features.profile.domain.models.Profile
import io.reactivex.rxjava3.core.Single

interface ProfileRepository {
    fun getProfile(id: Int): Single<Profile>
    fun getContract(id: String): Single<Contract>
}
