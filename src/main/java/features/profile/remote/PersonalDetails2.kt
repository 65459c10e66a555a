package features.profile.remote

import f4.c_2
import java.time.LocalDate
import app.absence.dto.HalLinksDto

/**
 * Every field may be absent and then stays null, including dateOfBirth.
 */
class PersonalDetails2 {
    @c_2("title")
    val title: String? = null

    @c_2("firstName")
    val firstName: String? = null

    @c_2("middleName")
    val middleName: String? = null

    @c_2("lastName")
    val lastName: String? = null

    /**
     * Parsed as a LocalDate, so it carries no time or zone.
     */
    @c_2("dateOfBirth")
    val dateOfBirth: LocalDate? = null

    @c_2("sex")
    val sex: String? = null

    /**
     * Address lines are kept as separate values, not merged into one.
     */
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

    @c_2("_links")
    val links: HalLinksDto? = null
}
