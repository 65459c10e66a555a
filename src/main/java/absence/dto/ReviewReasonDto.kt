package absence.dto

import f4.c_2
import app.absence.dto.HalLinksDto

/**
 * One review reason on an absence, with its HAL links.
 */
class ReviewReasonDto {
    @c_2("title")
    val title: String? = null

    @c_2("description")
    val description: String? = null

    @c_2("type")
    val type: String? = null

    @c_2("_links")
    val links: HalLinksDto? = null
}
