/*
 * Top-level shape of an employee profile response. Each section (personal, sensitive, emergency
 * contacts, role, managers, teams, contracts, salary, working pattern, termination, pension,
 * award, jurisdiction, vaccination, note) is a separately nullable nested object. Any section
 * missing from the JSON stays null, so callers must check each one.
 */
package features.profile.remote

import features.profile.data.dtos.ManagerDto
import com.google.gson.annotations.SerializedName

class EmployeeProfileDto {
    @SerializedName("personal")
    val personal: PersonalDetails2? = null

    @SerializedName("sensitive")
    val sensitive: SensitiveDto? = null

    @SerializedName("emergencyContacts")
    val emergencyContacts: EmergencyContactsDto? = null

    @SerializedName("personalContact")
    val personalContact: ContactDetails? = null

    @SerializedName("role")
    val role: JobDetails? = null

    @SerializedName("managers")
    val managers: MutableList<ManagerDto>? = null

    @SerializedName("teams")
    val teams: MutableList<TeamDto>? = null

    /**
     * The "contracts" key maps to a ProfileResponse, not to a list of ContractDto.
     */
    @SerializedName("contracts")
    val contracts: ProfileResponse? = null

    @SerializedName("salary")
    val salary: PayrollDetails? = null

    @SerializedName("workingPattern")
    val workingPattern: WorkingPatternDto? = null

    @SerializedName("currentHolidayEntitlement")
    val currentHolidayEntitlement: WorkingTime? = null

    @SerializedName("userRoles")
    val userRoles: MutableList<String>? = null

    @SerializedName("termination")
    val termination: TerminationDto? = null

    @SerializedName("pensionDetails")
    val pensionDetails: PensionEnrolment? = null

    @SerializedName("awardDetails")
    val awardDetails: Award? = null

    @SerializedName("jurisdiction")
    val jurisdiction: JurisdictionDto? = null

    /**
     * The JSON key is "covidVaccinationStatus" while the property is vaccinationStatus; the
     * annotation fixes the key, so renaming the property does not change parsing.
     */
    @SerializedName("covidVaccinationStatus")
    val vaccinationStatus: VaccinationStatusDto? = null

    @SerializedName("note")
    val note: NoteDto? = null
}
