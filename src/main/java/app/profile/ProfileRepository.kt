/*
 * Contract for getting the profile, with an option to force a refresh.
 */
package app.profile

import features.profile.domain.models.Profile
import io.reactivex.rxjava3.core.Single

interface ProfileRepository {
    fun getProfile(shouldRefresh: Boolean): Single<Profile>
}
