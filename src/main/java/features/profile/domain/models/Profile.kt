/*
 * Holds one employee's profile data and derives values from it: preferred email and phone, a role
 * name, and whether the employee has managers or manages others. Defaults let an empty profile be
 * built without arguments. Two flags are cached in transient lazies, and their getters recompute
 * when Java deserialization leaves those lazies null.
 */
package features.profile.domain.models

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import common.data.HalLinksForMandatoryItem
import java.io.Serializable
import java.time.LocalDate
import java.time.MonthDay

/**
 * Default terms call MonthDay.now() and LocalDate.now() per instance, so default profiles built on
 * different days are not equal.
 */
@StabilityInferred(parameters = 0)
data class Profile(

    val employeeId: Int = -1,
    val employeeGuid: String = "",
    val personalDetails: PersonalDetails = PersonalDetails(
        personalInfo = PersonalInfo(
            name = Name("", "", "", ""),
            contact = Contact("", "")
        )
    ),
    val terms: Terms = Terms(
        embeddedContract = EmbeddedContract(
            holidayEntitlement = Period(0, PeriodUnit.DAYS),
            holidayYearStart = MonthDay.now(),
            effectiveFromLocalDate = LocalDate.now()
        )
    ),
    val profileImageUrl: String = "",
    val userRoles: UserRoles = UserRoles(),
    val isVhe: Boolean = false,
    val companyLocation: CompanyLocation? = null,
    val companyId: Int? = null,
    val locale: String? = null,
    val contractHal: String? = null,
    val contract: Contract? = null,
    val pensionDetailsHal: String? = null,
    val awardDetailsHal: String? = null,
    val terminationHal: String? = null,
    val noteHal: String? = null,
    val jurisdiction: String? = null,
    val status: EmployeeStatus? = null,
    val vaccInfo: VaccInfo? = null
) : Serializable {

    @Transient
    private val subordinateLazy: Lazy<Boolean> = lazy { terms.managers.isNotEmpty() }

    @Transient
    private val hasSubordinatesLazy: Lazy<Boolean> =
        lazy { userRoles.isAdmin || userRoles.isManager }

    /**
     * The cast to a nullable Lazy is needed because a deserialized instance has this transient
     * field null despite its non-null type; the elvis then recomputes from terms.
     */
    val isSubordinate: Boolean
        get() = (subordinateLazy as Lazy<Boolean>?)?.value ?: terms.managers.isNotEmpty()

    val hasSubordinates: Boolean
        get() = (hasSubordinatesLazy as Lazy<Boolean>?)?.value
            ?: (userRoles.isAdmin || userRoles.isManager)

    val emailAddress: String
        get() = if (personalDetails.personalInfo.contact.accountEmail.isNotEmpty()) {
            personalDetails.personalInfo.contact.accountEmail
        } else {
            personalDetails.personalInfo.contact.personalEmail
        }

    /**
     * Returns the first non-empty number in the order mobile, home, work; the work number is
     * returned even when empty.
     */
    val phoneNumber: String
        get() {
            val contact = personalDetails.personalInfo.contact
            return when {
                contact.mobilePhoneNumber.isNotEmpty() -> contact.mobilePhoneNumber
                contact.homePhoneNumber.isNotEmpty() -> contact.homePhoneNumber
                else -> contact.workPhoneNumber
            }
        }

    /**
     * Admin is checked first, so a profile with both flags gives "HrAdministrator".
     */
    val roleName: String
        get() = when {
            userRoles.isAdmin -> "HrAdministrator"
            userRoles.isManager -> "DepartmentManager"
            else -> "Employee"
        }

    /**
     * True if any listed manager has the given profile's id, or if the given profile is an admin;
     * with an empty managers list, any() returns false even for an admin.
     */
    fun isManagedBy(profile: Profile): Boolean {
        return this.terms.managers.any { it.id == profile.employeeId || profile.userRoles.isAdmin }
    }

    companion object {
        /**
         * Unlike the constructor defaults, fills address and HAL links and fixes the contract
         * start date.
         */
        @VisibleForTesting
        fun createSample(): Profile = Profile(
            personalDetails = PersonalDetails(
                personalInfo = PersonalInfo(
                    name = Name("", "", "", ""),
                    address = Address(),
                    contact = Contact("", halLinks = HalLinksForMandatoryItem()),
                    halLinks = HalLinksForMandatoryItem()
                )
            ),
            terms = Terms(
                embeddedContract = EmbeddedContract(
                    holidayEntitlement = Period(0, PeriodUnit.DAYS),
                    holidayYearStart = MonthDay.now(),
                    effectiveFromLocalDate = LocalDate.parse("2018-01-01"),
                    halLinks = HalLinksForMandatoryItem()
                )
            )
        )
    }
}
