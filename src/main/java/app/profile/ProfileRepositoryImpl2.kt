/*
 * Implements the profile repository by delegating to ProfileApi, CountryApi and LocationApi and
 * mapping their DTOs into domain models. Reads pass each response through a mapper function.
 * Writes serialise the domain model with a JSON mapper, wrap it with toJsonRequestBody and send it
 * to one of the model's own HAL links (edit, reset, add or delete), so a model must be fetched
 * before it can be changed. The instance also holds state: the country list after its first
 * non-empty load, and a per-employee isVhe flag taken from each fetched profile.
 */
package app.profile

import app.util3.JsonHelpers.toJsonRequestBody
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
import features.profile.domain.models.toDto
import features.profile.remote.Award
import features.profile.data.dtos.CountryDto
import features.profile.remote.EmployeeProfile
import features.profile.remote.Employment
import features.profile.remote.NoteDto
import features.profile.remote.PensionEnrolment
import features.profile.remote.PostalAddress
import features.profile.remote.RightToWorkCheckDto
import features.profile.remote.RightToWorkMapper
import features.profile.remote.TerminationDto
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.RequestBody
import org.json.JSONObject

@Singleton class ProfileRepositoryImpl2 @Inject constructor(private val api: ProfileApi, private val localSource: CountryApi, private val locationApi: LocationApi) : ProfileApi2 {
    /**
     * An empty list means not loaded. If the server returns no countries, the list stays empty and
     * the next call fetches again.
     */
    private var countries: List<Country> = emptyList()
    /**
     * Keyed by employee id, with insertion order kept by LinkedHashMap; a later fetch of the same
     * id overwrites its value.
     */
    private val profileStatuses: MutableMap<Int, Boolean> = LinkedHashMap()

    /**
     * An id of 0 fails at once with a Single.error wrapping an Error, and no request is made.
     */
    override fun getProfile(employeeId: Int): io.reactivex.rxjava3.core.Single<Profile> {
        if (employeeId == 0) {
            val e = Error("Attempted to fetch employee with zero id")
            timber.log.Timber.d(e)
            return io.reactivex.rxjava3.core.Single.error(e)
        }
        // Order matters: doOnError sits before map, so it logs network failures but not mapping
        // failures, and the status is stored only after the profile has mapped successfully.
        return api.getEmployeeProfile(employeeId).doOnError(logProfileError(employeeId)).map(toProfile).doOnSuccess(storeProfileStatus(employeeId))
    }

    override fun getProfileSummary(employeeId: Int): io.reactivex.rxjava3.core.Single<ProfileSummary> {
        // The id is captured in the mapper closure because the summary JSON does not supply it and
        // ProfileSummary carries it.
        return api.fetchProfileJson(employeeId).map(toProfileSummary(employeeId))
    }

    /**
     * The contract, termination, pension, award and note reads take complete URLs from the caller
     * instead of building paths.
     */
    override fun getContract(contractUrl: String): io.reactivex.rxjava3.core.Single<Contract> {
        return api.getEmployment(contractUrl).map(toContract)
    }

    override fun getRightToWork(employeeId: String): io.reactivex.rxjava3.core.Single<RightToWork> {
        return api.getRightToWorkCheck(employeeId).map(toRightToWork)
    }

    override fun getTermination(terminationUrl: String): io.reactivex.rxjava3.core.Single<Termination> {
        return api.getTermination(terminationUrl).map(toTermination)
    }

    override fun getPensionDetails(contractUrl: String): io.reactivex.rxjava3.core.Single<PensionDetails> {
        return api.getPensionDetails(contractUrl).map(toPensionDetails)
    }

    override fun uploadProfileImage(empId: Int, imageBody: Map<String, RequestBody>): io.reactivex.rxjava3.core.Completable {
        return api.uploadProfileImage(empId, imageBody)
    }

    override fun getAwardDetails(contractUrl: String): io.reactivex.rxjava3.core.Single<AwardDetails> {
        return api.getAwardDetails(contractUrl).map(toAwardDetails)
    }

    override fun getNote(employeeUrl: String): io.reactivex.rxjava3.core.Single<Note> {
        return api.getNote(employeeUrl).map(toNote)
    }

    /**
     * When the held list is non-empty it is returned without a request; otherwise the list is
     * fetched, mapped and stored. Two calls made before the first completes both reach the
     * network.
     */
    override fun getCountries(): io.reactivex.rxjava3.core.Single<List<Country>> {
        return if (countries.isNotEmpty()) {
            io.reactivex.rxjava3.core.Single.just(countries)
        } else {
            localSource.getAllCountries().map(toCountries).doOnSuccess(storeCountries)
        }
    }

    /**
     * A new contact is posted to the collection's add link, because it has no links of its own
     * yet.
     */
    override fun addEmergencyContact(employee: EmergencyContact, urls: HalLinksForCollection): io.reactivex.rxjava3.core.Completable {
        return api.postJson(urls.add, toJsonRequestBody(EmergencyContactJson.toJson(employee)))
    }

    override fun updatePersonalInfo(personalInfo: PersonalInfo): io.reactivex.rxjava3.core.Completable {
        return api.putJson(personalInfo.halLinks.edit, toJsonRequestBody(PersonalInfoMapper.toJson(personalInfo)))
    }

    override fun updateRightToWork(employeeId: String, rightToWork: RightToWork): io.reactivex.rxjava3.core.Completable {
        return api.updateRightToWork(employeeId, rightToWork.toDto())
    }

    override fun updateEmergencyContact(contact: EmergencyContact): io.reactivex.rxjava3.core.Completable {
        return api.putJson(contact.halLinks.edit, toJsonRequestBody(EmergencyContactJson.toJson(contact)))
    }

    override fun getLocation(userId: String): io.reactivex.rxjava3.core.Maybe<PostalAddress> {
        // Any failure of the location request becomes an empty list, so this Maybe completes empty
        // both on error and when no address exists; only the first address is emitted.
        return locationApi.getLocation(userId).onErrorReturn(emptyListOnError).flatMapMaybe(toProfileOrEmpty)
    }

    override fun updatePensionDetails(pension: PensionDetails): io.reactivex.rxjava3.core.Completable {
        return api.putJson(pension.links.edit, toJsonRequestBody(PensionDetailsMapper.toJson(pension)))
    }

    override fun updateContract(contract: Contract): io.reactivex.rxjava3.core.Completable {
        // Prefers the edit link and falls back to the reset link when edit is empty; for example,
        // edit "" with reset "/r" sends the PUT to "/r".
        val url = if (contract.halLinks.edit.length > 0) contract.halLinks.edit else contract.halLinks.reset
        return api.putJson(url, toJsonRequestBody(ContractMapper.toJson(contract)))
    }

    override fun updateTermination(termination: Termination): io.reactivex.rxjava3.core.Completable {
        return api.putJson(termination.links.edit, toJsonRequestBody(TerminationMapper.toJson(termination)))
    }

    override fun updateAwardDetails(award: AwardDetails): io.reactivex.rxjava3.core.Completable {
        return api.putJson(award.links.edit, toJsonRequestBody(AwardDetailsJson.toJson(award)))
    }

    override fun updateNote(note: Note): io.reactivex.rxjava3.core.Completable {
        return api.putJson(note.links.edit, toJsonRequestBody(NoteMapper.toJson(note)))
    }

    override fun updateContact(contact: Contact): io.reactivex.rxjava3.core.Completable {
        return api.putJson(contact.halLinks.edit, toJsonRequestBody(ContactMapper.toJson(contact)))
    }

    /**
     * Completion and error callbacks of the returned Completable therefore run on the Android main
     * thread.
     */
    override fun updateSensitiveInfo(sensitiveInfo: SensitiveInfo): io.reactivex.rxjava3.core.Completable {
        // This is the only update here with a scheduler applied through observeOn.
        return api.putJson(sensitiveInfo.halLinks.edit, toJsonRequestBody(SensitiveInfoMapper.toJson(sensitiveInfo))).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Deletion uses the contact's own delete link, so the contact must come from an earlier fetch
     * that carried that link.
     */
    override fun deleteEmergencyContact(contact: EmergencyContact): io.reactivex.rxjava3.core.Completable {
        return api.delete(contact.halLinks.delete)
    }

    /**
     * These function-typed properties are getters, so each access creates a new function, which is
     * handed to map, doOnError or doOnSuccess above.
     */
    private val toProfile: (EmployeeProfile) -> Profile
        private get() = fun(employee: EmployeeProfile): Profile {
            return ProfileMapper.toProfile(employee)
        }

    /**
     * doOnError only observes, so the error still reaches the subscriber after being logged with
     * the employee id.
     */
    private fun logProfileError(employeeId: Int): (Throwable) -> Unit = fun(e: Throwable) {
        timber.log.Timber.e(e, "Error fetching profile with id $employeeId")
    }

    private val toContract: (Employment) -> Contract
        private get() = fun(e: Employment): Contract {
            return ProfileMapper.toContract(e)
        }

    private val toRightToWork: (RightToWorkCheckDto) -> RightToWork
        private get() = fun(e: RightToWorkCheckDto): RightToWork {
            return RightToWorkMapper.toDomain(e)
        }

    private val toTermination: (TerminationDto) -> Termination
        private get() = fun(e: TerminationDto): Termination {
            return ProfileMapper.toTermination(e)
        }

    private val toPensionDetails: (PensionEnrolment) -> PensionDetails
        private get() = fun(e: PensionEnrolment): PensionDetails {
            // !! turns a null mapper result into a NullPointerException, which map delivers to the
            // subscriber as onError.
            return ProfileMapper.toPensionDetails(e)!!
        }

    private val toAwardDetails: (Award) -> AwardDetails
        private get() = fun(a: Award): AwardDetails {
            // As with pension details, a null mapper result surfaces as an onError carrying a
            // NullPointerException.
            return ProfileMapper.toAwardDetails(a)!!
        }

    private val toNote: (NoteDto) -> Note
        private get() = fun(n: NoteDto): Note {
            return ProfileMapper.toNote(n)
        }

    private fun toProfileSummary(employeeId: Int): (String) -> ProfileSummary = fun(json: String): ProfileSummary {
        return ProfileSummaryMapper.toProfileSummary(employeeId, JSONObject(json))
    }

    /**
     * Runs from doOnSuccess, so only profiles that fetched and mapped successfully are recorded.
     */
    private fun storeProfileStatus(employeeId: Int): (Profile) -> Unit = fun(profile: Profile) { profileStatuses[employeeId] = profile.isVhe }

    private val toCountries: (List<CountryDto>) -> List<Country>
        private get() = fun(countries: List<CountryDto>): List<Country> {
            return CountryMapper.toCountries(countries)
        }

    /**
     * this@ProfileRepositoryImpl2 is needed because the parameter named countries shadows the
     * field.
     */
    private val storeCountries: (List<Country>) -> Unit
        private get() = fun(countries: List<Country>) {
            this@ProfileRepositoryImpl2.countries = countries
        }

    /**
     * The throwable is discarded, so the cause of a location failure is neither logged nor passed
     * on.
     */
    private val emptyListOnError: (Throwable) -> List<PostalAddress>
        private get() = fun(throwable: Throwable): List<PostalAddress> {
            return emptyList()
        }

    /**
     * An empty list becomes Maybe.empty(); otherwise the first element is emitted, so [a, b] emits
     * a.
     */
    private val toProfileOrEmpty: (List<PostalAddress>) -> io.reactivex.rxjava3.core.MaybeSource<PostalAddress>
        private get() = fun(addresses: List<PostalAddress>): io.reactivex.rxjava3.core.MaybeSource<PostalAddress> {
            val first = addresses.firstOrNull()
            return if (first == null) io.reactivex.rxjava3.core.Maybe.empty() else io.reactivex.rxjava3.core.Maybe.just(first)
        }
}
