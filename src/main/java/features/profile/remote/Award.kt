package features.profile.remote

import f4.c_2
import app.absence.dto.HalLinksDto

/**
 * Either text field may be absent and then stays null.
 */
class Award(
    @c_2("awardOrAgreement")
    val awardOrAgreement: String? = null,
    @c_2("classification")
    val classification: String? = null,
    @c_2("_links")
    val links: HalLinksDto? = null,
)
