package app.absence.data

import app.absence.dto.AbsenceTypeDto
import f4.c_2
import features.profile.remote.PersonSummaryDto

class EmbeddedDto {
    /**
     * All embedded parts are optional, and the mappers fall back to empty values.
     */
    @c_2("archives")
    var archives: List<ArchiveEntryDto>? = null

    @c_2("employee")
    var employee: PersonSummaryDto? = null

    @c_2("absenceType")
    var absenceType: AbsenceTypeDto? = null
}
