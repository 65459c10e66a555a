/*
 * Passes profile and contract lookups straight through to the profile API. Both ids are forwarded
 * unchanged, and nothing is cached.
 */
package profile

import app.profile.ProfileApi2
import features.profile.domain.models.Contract
import features.profile.domain.models.Profile
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class ProfileRepositoryImpl @Inject constructor(private val api: ProfileApi2) :
    ProfileRepository {

    override fun getProfile(id: Int): Single<Profile> = api.getProfile(id)

    override fun getContract(id: String): Single<Contract> = api.getContract(id)
}
