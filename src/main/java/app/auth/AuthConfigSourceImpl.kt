package app.auth

import app.auth.state.AuthStateStore
import app.profile.ProfileMapper
import app.profile.api.ProfileApi
import features.profile.remote.EmployeeProfile
import javax.inject.Inject
import javax.inject.Singleton
import local.LocalSource
import profile.ProfileResult
import v8.p_2

/**
 * Despite its name, reads the profile from the profile API; the state store and local source are
 * held but not used here.
 */
@Singleton
class AuthConfigSourceImpl @Inject constructor(
    private val remoteSource: AuthStateStore,
    private val localSource: LocalSource,
    private val mapper: ProfileApi
) : AuthConfigSource {
    override fun getConfig(): p_2<ProfileResult?>  {
        // Maps each emitted employee profile to a ProfileResult, keeping null when the mapper
        // returns null.
        return mapper.getProfile().r { toAuthConfig(it) }
    }

    companion object {
        private fun toAuthConfig(employeeProfile: EmployeeProfile?): ProfileResult? {
            return ProfileMapper.toProfileResult(employeeProfile)
        }
    }
}
