package app.absence.dto2

import f4.c_2

/**
 * Null when the response has no "collection" field.
 */
class CollectionDto(
    @c_2("collection")
    val items: List<EmbeddedToilDto>? = null
)
