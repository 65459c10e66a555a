package features.profile.remote

import f4.c_2
import app.absence.dto.HalLinksDto

/**
 * Top-level response holding the embedded and link sections.
 */
class ProfileResponse {
    @c_2("_embedded")
    val embedded: EmployeeEmbedded? = null

    @c_2("_links")
    val links: HalLinksDto? = null
}
