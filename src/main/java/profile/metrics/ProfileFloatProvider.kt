/*
 * Supplies a float per position by loading the profile for that position and reading its
 * contract's average weekly hours.
 */
package profile.metrics

import androidx.compose.runtime.internal.StabilityInferred
import features.profile.domain.models.Profile
import javax.inject.Inject
import profile.ProfileRepository
import io.reactivex.rxjava3.core.Single

@StabilityInferred(parameters = 0)
class ProfileFloatProvider @Inject constructor(
    private val profileSource: ProfileRepository
) : ProfileValueProvider {

    /**
     * Any error from the repository's Single passes through unchanged, as does any exception
     * thrown inside extractValue.
     */
    override fun valueAt(position: Int): Single<Float> =
        profileSource.getProfile(position)
            .map { profile -> extractValue(profile) }

    companion object {
        /**
         * Reads terms.embeddedContract.averageHoursPerWeek with no null handling of its own.
         */
        private fun extractValue(profile: Profile): Float {
            return profile.terms
                .embeddedContract
                .averageHoursPerWeek
        }
    }

}
