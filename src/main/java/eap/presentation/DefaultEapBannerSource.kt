/*
 * Finds a banner for an absence union. It fetches the repository's choice for that union, then
 * lets the choice pick a banner from the given index and the logged-in user id.
 */
package eap.presentation

import java.util.Optional
import common.settings.AppPreferences
import eap.repository.EapRepository
import features.eap.data.EapStructure
import javax.inject.Inject
import legacy.cyrevel.common.AbsenceUnion
import io.reactivex.rxjava3.core.Single

class DefaultEapBannerSource @Inject constructor(private val repository: EapRepository, private val settings: AppPreferences) : EapBannerSource {

    override fun findBanner(union: AbsenceUnion, index: Int): Single<Optional<EapStructure.Banner>> =
            repository.getChoice(union)
                    .map { bannerFor(index, it) }
                    .defaultIfEmpty(Optional.empty())

    private fun bannerFor(index: Int, choice: EapStructure.Choice): Optional<EapStructure.Banner> =
            Optional.ofNullable(choice.selectBanner(index, settings.loggedInUserId))
}
