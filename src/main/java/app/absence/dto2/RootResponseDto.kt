package app.absence.dto2

import app.absence.dto.HalLinksDto
import f4.c_2

/**
 * Both parts are nullable, so a body without links or embedded items still maps.
 */
class RootResponseDto(
    @c_2("_links")
    val links: HalLinksDto? = null,
    @c_2("_embedded")
    val embedded: CollectionDto? = null
)
