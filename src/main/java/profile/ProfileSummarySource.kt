package profile

import features.profile.domain.models.ProfileSummary
import v8.Single

/**
 * Loads the summary for one employee id.
 */
interface ProfileSummarySource {
    fun getProfileSummary(id: Int): Single<ProfileSummary>
}
