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
import okhttp3.z_2
import features.profile.remote.PostalAddress
import v8.a_2
import v8.h_2
import v8.p_2

interface ProfileApi2 {

    /**
     * Fetches the full profile by numeric id; most other reads here are keyed by a guid string.
     */
    fun getProfile(id: Int): p_2<Profile>

    fun getContract(guid: String): p_2<Contract>

    fun getRightToWork(guid: String): p_2<RightToWork>

    fun getTermination(guid: String): p_2<Termination>

    fun getPensionDetails(guid: String): p_2<PensionDetails>

    /**
     * Partial update: only the named fields are sent, each already encoded as a request body.
     */
    fun updateProfile(id: Int, fields: Map<String, z_2>): a_2

    fun getAwardDetails(guid: String): p_2<AwardDetails>

    fun getNote(guid: String): p_2<Note>

    fun getCountries(): p_2<List<Country>>

    /**
     * The links argument may be null, so a caller can update a contact without collection links.
     */
    fun updateEmergencyContact(
        emergencyContact: EmergencyContact,
        hal: HalLinksForCollection?
    ): a_2

    fun updatePersonalInfo(personalInfo: PersonalInfo): a_2

    fun updateRightToWork(rightToWorkGuid: String, rightToWork: RightToWork): a_2

    fun createEmergencyContact(emergencyContact: EmergencyContact): a_2

    /**
     * Unlike the other reads, this returns h_2 rather than p_2.
     */
    fun getPostalAddress(postalAddressGuid: String): h_2<PostalAddress>

    fun updatePensionDetails(pensionDetails: PensionDetails): a_2

    fun updateContract(contract: Contract): a_2

    fun updateTermination(termination: Termination): a_2

    fun updateAwardDetails(awardDetails: AwardDetails): a_2

    fun updateNote(note: Note): a_2

    fun updateContact(contact: Contact): a_2

    fun getProfileSummary(id: Int): p_2<ProfileSummary>

    fun updateSensitiveInfo(sensitiveInfo: SensitiveInfo): a_2

    fun deleteEmergencyContact(emergencyContact: EmergencyContact): a_2
}
