/*
 * Loads a profile summary from the profile API, but rejects a zero id locally.
 */
package profile

import logging.Logger
import app.profile.ProfileApi2
import features.profile.domain.models.ProfileSummary
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class ProfileSummarySourceImpl @Inject constructor(private val api: ProfileApi2) : ProfileSummarySource {
    override fun getProfileSummary(id: Int): Single<ProfileSummary> =
        if (id == 0) {
            Error("Attempted to fetch employee with zero id")
                .also { Logger.d(it) }
                .let { Single.error<ProfileSummary>(it) }
        } else {
            api.getProfileSummary(id)
        }
}
