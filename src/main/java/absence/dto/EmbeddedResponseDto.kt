package absence.dto

import f4.c_2

/**
 * The "_embedded" wrapper around the absences response.
 */
class EmbeddedResponseDto {

    @c_2("_embedded")
    val embedded: AbsencesEmbeddedDto? = null
}
