package features.profile.remote

import f4.c_2
import app.absence.dto.HalLinksDto

/**
 * Fields stay null when missing, except primaryContact, which defaults to false.
 */
class EmergencyContact2 {
    @c_2("firstName")
    val firstName: String? = null

    @c_2("lastName")
    val lastName: String? = null

    @c_2("address1")
    val address1: String? = null

    @c_2("address2")
    val address2: String? = null

    @c_2("address3")
    val address3: String? = null

    @c_2("town")
    val town: String? = null

    @c_2("county")
    val county: String? = null

    @c_2("postcode")
    val postcode: String? = null

    @c_2("country")
    val country: String? = null

    @c_2("mobilePhone")
    val mobilePhone: String? = null

    @c_2("homePhone")
    val homePhone: String? = null

    @c_2("workPhone")
    val workPhone: String? = null

    @c_2("relationship")
    val relationship: String? = null

    /**
     * The type is inferred as Boolean from the false initialiser.
     */
    @c_2("primaryContact")
    val primaryContact = false

    @c_2("_links")
    val links: HalLinksDto? = null
}
