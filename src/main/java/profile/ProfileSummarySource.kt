/*
 * Contract for loading an employee's profile summary by numeric id.
 */
package profile

import features.profile.domain.models.ProfileSummary
import io.reactivex.rxjava3.core.Single

interface ProfileSummarySource {
    fun getProfileSummary(id: Int): Single<ProfileSummary>
}
