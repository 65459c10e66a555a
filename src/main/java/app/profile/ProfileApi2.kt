/*
 * Declares the remote profile operations as RxJava types. Reads emit a Single of the domain model,
 * writes and the image upload only signal completion, and the location lookup may complete empty.
 * Whole-profile reads are keyed by an Int id and section reads by a String guid, while most
 * updates take just the model to send.
 */
package app.profile

import common.data.HalLinksForCollection
import features.profile.domain.models.AwardDetails
import features.profile.domain.models.Contact
import features.profile.domain.models.Contract
import features.profile.domain.models.Country
import features.profile.domain.models.EmergencyContact
import features.profile.domain.models.Note
import features.profile.domain.models.PensionDetails
import features.profile.domain.models.PersonalInfo
import features.profile.domain.models.Profile
import features.profile.domain.models.ProfileSummary
import features.profile.domain.models.RightToWork
import features.profile.domain.models.SensitiveInfo
import features.profile.domain.models.Termination
import okhttp3.RequestBody
import features.profile.remote.PostalAddress
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

interface ProfileApi2 {

    /**
     * Takes the numeric employee id, like getProfileSummary and unlike the guid-keyed section
     * reads.
     */
    fun getProfile(id: Int): Single<Profile>

    fun getContract(guid: String): Single<Contract>

    fun getRightToWork(guid: String): Single<RightToWork>

    fun getTermination(guid: String): Single<Termination>

    fun getPensionDetails(guid: String): Single<PensionDetails>

    /**
     * The image travels as a map of RequestBody values keyed by name, under the employee id.
     * Completion carries no result.
     */
    fun uploadProfileImage(empId: Int, imageBody: Map<String, RequestBody>): Completable

    fun getAwardDetails(guid: String): Single<AwardDetails>

    fun getNote(guid: String): Single<Note>

    fun getCountries(): Single<List<Country>>

    /**
     * Adds the contact to the collection through its add link.
     */
    fun addEmergencyContact(
        emergencyContact: EmergencyContact,
        hal: HalLinksForCollection
    ): Completable

    fun updatePersonalInfo(personalInfo: PersonalInfo): Completable

    /**
     * Unlike the other updates, the target guid is passed separately from the model.
     */
    fun updateRightToWork(rightToWorkGuid: String, rightToWork: RightToWork): Completable

    fun updateEmergencyContact(emergencyContact: EmergencyContact): Completable

    /**
     * Unlike the other reads, this returns Maybe rather than Single.
     */
    fun getLocation(userId: String): Maybe<PostalAddress>

    fun updatePensionDetails(pensionDetails: PensionDetails): Completable

    fun updateContract(contract: Contract): Completable

    fun updateTermination(termination: Termination): Completable

    fun updateAwardDetails(awardDetails: AwardDetails): Completable

    fun updateNote(note: Note): Completable

    fun updateContact(contact: Contact): Completable

    fun getProfileSummary(id: Int): Single<ProfileSummary>

    fun updateSensitiveInfo(sensitiveInfo: SensitiveInfo): Completable

    /**
     * Deletion takes the whole contact model rather than an id.
     */
    fun deleteEmergencyContact(emergencyContact: EmergencyContact): Completable
}
