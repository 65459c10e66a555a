package app.auth

import app.auth.state.AuthStateStore
import app.profile.ProfileMapper
import app.profile.api.ProfileApi
import features.profile.remote.EmployeeProfile
import javax.inject.Inject
import javax.inject.Singleton
import app.result.ProfileResult
import io.reactivex.rxjava3.core.Single

/**
 * Despite its name, reads the profile from the profile API; the state store is held but not used
 * here.
 */
@Singleton
class AuthConfigSourceImpl @Inject constructor(
    private val remoteSource: AuthStateStore,
    private val mapper: ProfileApi
) : AuthConfigSource {
    override fun getConfig(): Single<ProfileResult>  {
        // Maps each emitted employee profile to a ProfileResult.
        return mapper.getProfile().map { toAuthConfig(it) }
    }

    companion object {
        private fun toAuthConfig(employeeProfile: EmployeeProfile): ProfileResult {
            return ProfileMapper.toProfileResult(employeeProfile)
        }
    }
}
