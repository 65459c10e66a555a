/*
 * Supplies the logged-in user's profile by fetching the employee profile for the stored user id
 * and mapping it to the domain Profile.
 */
package app.profile

import common.settings.AppPreferences
import features.profile.domain.models.Profile
import javax.inject.Inject
import features.profile.remote.EmployeeProfile
import io.reactivex.rxjava3.core.Maybe

interface ProfileSource : ItemSource<Profile> {

    class ProfileSourceImpl @Inject constructor(
        private val settings: AppPreferences,
        private val profileApi: ProfileApi
    ) : ProfileSource {

        /**
         * Defined as a getter, so each read builds a new request with the currently stored user
         * id; nothing is cached here.
         */
        override val item: Maybe<Profile> get() =
            profileApi.getEmployeeProfile(settings.loggedInUserId).map { mapProfile(it) }.toMaybe()

        private fun mapProfile(e: EmployeeProfile): Profile = ProfileMapper.toProfile(e)
    }
}
