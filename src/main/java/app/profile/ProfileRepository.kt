package app.profile

import features.profile.domain.models.Profile
import v8.Single

interface ProfileRepository {
    /**
     * Returns the profile; passing true skips the cache.
     */
    fun getProfile(shouldRefresh: Boolean): Single<Profile>
}
