/*
 * Turns each optional profile section into a Completable and runs them together. Each map helper
 * returns the API update only for a section that is present and has canEdit set to true. Null or
 * read-only sections become an already completed Completable, so they never fail the batch.
 * mergeArrayDelayError subscribes to all five results together and waits for every one to finish
 * before it reports an error. If several fail, the errors arrive together as a CompositeException.
 */
package profile

import app.profile.ProfileApi2
import features.profile.domain.models.AwardDetails
import features.profile.domain.models.Contract
import features.profile.domain.models.Note
import features.profile.domain.models.PensionDetails
import features.profile.domain.models.Termination
import features.profile.domain.models.Terms
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable

class ProfileUpdaterImpl @Inject constructor(private val api: ProfileApi2) : ProfileUpdater {

    /**
     * For example, a null award and an award with canEdit false both give Completable.complete(),
     * and neither makes a request.
     */
    private fun mapAwards(award: AwardDetails?): Completable =
        award?.let { if (it.canEdit) api.updateAwardDetails(it) else Completable.complete() }
            ?: Completable.complete()

    private fun mapContract(contract: Contract?): Completable =
        contract?.let { if (it.canEdit) api.updateContract(it) else Completable.complete() }
            ?: Completable.complete()

    private fun mapNote(note: Note?): Completable =
        note?.let { if (it.canEdit) api.updateNote(it) else Completable.complete() }
            ?: Completable.complete()

    private fun mapPension(pension: PensionDetails?): Completable =
        pension?.let { if (it.canEdit) api.updatePensionDetails(it) else Completable.complete() }
            ?: Completable.complete()

    private fun mapTermination(termination: Termination?): Completable =
        termination?.let { if (it.canEdit) api.updateTermination(it) else Completable.complete() }
            ?: Completable.complete()

    // Combines the section updates into a single Completable
    override fun buildProfileUpdate(
        terms: Terms,
        contract: Contract?,
        pension: PensionDetails?,
        award: AwardDetails?,
        termination: Termination?,
        note: Note?
    ): Completable = Completable.mergeArrayDelayError(
        mapContract(contract),
        mapPension(pension),
        mapAwards(award),
        mapTermination(termination),
        mapNote(note)
    )
}
