package features.profile.remote

import f4.c_2
import app.absence.dto.HalLinksDto

/**
 * Contact fields stay null when the response leaves them out.
 */
class ContactDetails {
    /**
     * Separate from personalEmail; both may be present at once.
     */
    @c_2("accountEmail")
    val accountEmail: String? = null

    @c_2("personalEmail")
    val personalEmail: String? = null

    @c_2("mobilePhone")
    val mobilePhone: String? = null

    @c_2("homePhone")
    val homePhone: String? = null

    @c_2("workPhone")
    val workPhone: String? = null

    @c_2("workExtension")
    val workExtension: String? = null

    @c_2("_links")
    val links: HalLinksDto? = null
}
