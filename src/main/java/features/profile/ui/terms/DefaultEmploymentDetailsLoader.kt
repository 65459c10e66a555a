/*
 * Builds an EmploymentDetailsViewModel for one employee and recalculates pension details from form
 * input. Loading fetches the profile first, then buildEmploymentInfo zips six lookups keyed by the
 * profile's fields. Each lookup helper yields a Single of Optional, where empty means no link or
 * no result, and the zipper turns each empty into a null field. Only the location lookup has its
 * errors replaced by empty, so a failure in any other lookup fails the whole result.
 * updatePensionDetails is a pure calculation that uses none of the injected sources.
 */
package features.profile.ui.terms

import app.profile.ProfileApi2
import java.util.Optional
import features.profile.domain.models.AwardDetails
import features.profile.domain.models.CompanyLocation
import features.profile.domain.models.Contract
import features.profile.domain.models.Note
import features.profile.domain.models.PensionDetails
import features.profile.domain.models.Profile
import features.profile.domain.models.Termination
import features.profile.ui.terms.LegacyEmploymentDetailsFragment.Factory.EmploymentDetailsViewModel
import features.profile.utils.ProfileHelper
import profile.CompanyLocationSource
import profile.ProfileRepository
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import javax.inject.Inject

class DefaultEmploymentDetailsLoader @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val locationRepository: CompanyLocationSource,
    private val employmentDetailsRepository: ProfileApi2
) : EmploymentDetailsLoader {

    /**
     * Returns null whenever pension is null, in both branches, since every result is a copy of it;
     * fields not set below keep their stored values.
     */
    override fun updatePensionDetails(
        pension: PensionDetails?,
        enrolled: Boolean,
        optedOut: Boolean,
        enrolmentDate: LocalDate?,
        employeeDeductionInput: String,
        employerContributionInput: String,
        profile: Profile
    ): PensionDetails? {
        // Falls back from parsed input to the stored amount, then to zero: input 12.5 gives 12.5f,
        // input abc with a stored 40f gives 40f, and input abc with no pension gives 0f.
        val employeeDeductionAmount =
            employeeDeductionInput.toFloatOrNull() ?: pension?.employeeDeductionsAmount
            ?: 0f
        // Same fallback chain as the employee amount, applied to the employer field.
        val employerContributionAmount =
            employerContributionInput.toFloatOrNull() ?: pension?.employerContributionAmount
            ?: 0f

        return when (enrolled) {
            true -> {
                pension?.copy(
                    formCompleted = when (ProfileHelper.isPortugueseLocale(profile)) {
                        // The Portuguese locale always marks the form complete; otherwise it
                        // follows enrolled.
                        true -> true
                        false -> enrolled
                    },
                    optedOut = when (enrolled) {
                        true -> optedOut
                        false -> false
                    },
                    enrolmentDate = when (optedOut || ProfileHelper.isUsLocale(profile)) {
                        // Clears the enrolment date when opted out or for the US locale, otherwise
                        // keeps the date passed in.
                        true -> null
                        false -> enrolmentDate
                    },
                    employeeDeductionsAmount = when ((enrolled && !optedOut) || ProfileHelper.isPortugueseLocale(profile)) {
                        // Enrolled and not opted out keeps the employee amount; the Portuguese
                        // locale keeps it even after opting out, so optedOut true gives 0f
                        // elsewhere but the parsed amount there.
                        true -> employeeDeductionAmount
                        false -> 0f
                    },
                    // Opting out clears the employer contribution
                    employerContributionAmount = when (!optedOut) {
                        // No locale rule applies here, unlike the employee deduction.
                        true -> employerContributionAmount
                        false -> 0f
                    }
                )
            }

            false -> {
                // Not enrolled resets every pension form field to null and formCompleted to false,
                // discarding the amounts computed above.
                pension?.copy(
                    formCompleted = false,
                    optedOut = null,
                    enrolmentDate = null,
                    employeeDeductionsAmount = null,
                    employerContributionAmount = null
                )
            }
        }
    }

    /**
     * getProfile must succeed before any other lookup starts, because the profile supplies the
     * keys; its error ends the stream.
     */
    override fun loadEmploymentDetails(employeeId: Int): Single<EmploymentDetailsViewModel> {
        return profileRepository.getProfile(employeeId).flatMap{ profile ->
            buildEmploymentInfo(this, profile)
        }
    }

    /**
     * Turns an empty lookup into Optional.empty() so the zip always receives one value from this
     * source.
     */
    private fun loadCompanyLocation(locationId: String): Single<Optional<CompanyLocation>> {
        return locationRepository.getCompanyLocation(locationId)
            .map(::wrapCompanyLocation)
            .switchIfEmpty(Single.just(Optional.empty()))
    }

    /**
     * Used through map, whereas the other wrappers return a Single for flatMap.
     */
    private fun wrapCompanyLocation(location: CompanyLocation): Optional<CompanyLocation> =
        Optional.of(
            location
        )

    /**
     * A null or empty link skips the repository call and yields empty; otherwise any repository
     * error reaches the zip.
     */
    private fun loadContract(contractHalUrl: String?): Single<Optional<Contract>> =
        when {
            contractHalUrl.isNullOrEmpty() -> Single.just(Optional.empty())
            else -> employmentDetailsRepository.getContract(contractHalUrl).flatMap(::wrapContract)
        }

    private fun wrapContract(contract: Contract) = Single.just(Optional.of(contract))

    /**
     * Same rule as loadContract, applied to the award details link.
     */
    private fun loadAwardDetails(awardDetailsHalUrl: String?): Single<Optional<AwardDetails>> =
        when {
            awardDetailsHalUrl.isNullOrEmpty() -> Single.just(Optional.empty())
            else -> employmentDetailsRepository.getAwardDetails(awardDetailsHalUrl).flatMap(::wrapAwardDetails)
        }

    private fun wrapAwardDetails(awardDetails: AwardDetails) =
        Single.just(Optional.of(awardDetails))

    /**
     * Same rule as loadContract, applied to the pension details link.
     */
    private fun loadPensionDetails(pensionDetailsHalUrl: String?): Single<Optional<PensionDetails>> =
        when {
            pensionDetailsHalUrl.isNullOrEmpty() -> Single.just(Optional.empty())
            else -> employmentDetailsRepository.getPensionDetails(pensionDetailsHalUrl).flatMap(::wrapPensionDetails)
        }

    private fun wrapPensionDetails(pensionDetails: PensionDetails) =
        Single.just(Optional.of(pensionDetails))

    /**
     * Same rule as loadContract, applied to the termination link.
     */
    private fun loadTermination(terminationHalUrl: String?): Single<Optional<Termination>> {
        return when {
            terminationHalUrl.isNullOrEmpty() -> Single.just(Optional.empty())
            else -> employmentDetailsRepository.getTermination(terminationHalUrl).flatMap(::wrapTermination)
        }
    }

    private fun wrapTermination(termination: Termination) =
        Single.just(Optional.of(termination))

    /**
     * Same rule as loadContract, applied to the note link.
     */
    private fun loadNote(noteHalUrl: String?): Single<Optional<Note>> =
        when {
            noteHalUrl.isNullOrEmpty() -> Single.just(Optional.empty())
            else -> employmentDetailsRepository.getNote(noteHalUrl).flatMap(::wrapNote)
        }

    private fun wrapNote(note: Note) =
        Single.just(Optional.of(note))

    /**
     * Called with this from loadEmploymentDetails; the location is keyed by the profile's
     * employeeGuid, and the result is emitted only after all six sources succeed.
     */
    private fun buildEmploymentInfo(loader: DefaultEmploymentDetailsLoader, profile: Profile): Single<EmploymentDetailsViewModel> {
        return Single.zip(
            // A failed location lookup falls back to an empty location
            loader.loadCompanyLocation(profile.employeeGuid).onErrorReturn { Optional.empty() },
            loader.loadContract(profile.contractHal),
            loader.loadPensionDetails(profile.pensionDetailsHal),
            loader.loadAwardDetails(profile.awardDetailsHal),
            loader.loadTermination(profile.terminationHal),
            loader.loadNote(profile.noteHal)
        ) { locationOption, contractOption, pensionOption, awardOption, terminationOption, noteOption ->
            EmploymentDetailsViewModel(
                profile = profile,
                companyLocation = locationOption.orElse(null),
                contract = contractOption.orElse(null),
                pensionDetails = pensionOption.orElse(null),
                awardDetails = awardOption.orElse(null),
                termination = terminationOption.orElse(null),
                note = noteOption.orElse(null)
            )
        }
    }
}
