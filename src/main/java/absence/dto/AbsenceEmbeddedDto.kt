package absence.dto

import f4.c_2
import features.profile.remote.PersonSummaryDto
import app.absence.dto.AbsenceTypeDto

/**
 * Embedded resources attached to a single absence.
 */
class AbsenceEmbeddedDto {

    @c_2("absenceType")
    val absenceType: AbsenceTypeDto? = null

    @c_2("employee")
    val employee: PersonSummaryDto? = null
}
