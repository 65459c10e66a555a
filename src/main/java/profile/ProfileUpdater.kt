/*
 * Contract for saving several profile sections in one call. Every section except the terms may be
 * null, and one Completable reports the whole update.
 */
package profile

import features.profile.domain.models.AwardDetails
import features.profile.domain.models.Contract
import features.profile.domain.models.Note
import features.profile.domain.models.PensionDetails
import features.profile.domain.models.Termination
import features.profile.domain.models.Terms
import io.reactivex.rxjava3.core.Completable

interface ProfileUpdater {
    fun buildProfileUpdate(
        terms: Terms,
        contract: Contract?,
        pension: PensionDetails?,
        award: AwardDetails?,
        termination: Termination?,
        note: Note?
    ): Completable
}
