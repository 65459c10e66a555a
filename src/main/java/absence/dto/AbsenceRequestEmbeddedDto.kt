package absence.dto

import f4.c_2

/**
 * A null collection means the key was missing, which is not the same as an empty list.
 */
data class AbsenceRequestEmbeddedDto(

    @c_2("collection")
    val collection: List<PendingAbsenceDto>? = null
)
