/*
 * Contract for finding an optional banner for an absence union and an allowance number.
 */
package eap.presentation

import java.util.Optional
import features.eap.data.EapStructure
import legacy.cyrevel.common.AbsenceUnion
import io.reactivex.rxjava3.core.Single

interface EapBannerSource {
    fun findBanner(union: AbsenceUnion, allowance: Int): Single<Optional<EapStructure.Banner>>
}
