/*
 * HAL _embedded block of an absence. Each part is nullable, and the mappers fall back to no
 * documents, a blank profile and an empty localName.
 */
package app.absence.data

import app.absence.dto.AbsenceTypeDto
import com.google.gson.annotations.SerializedName
import features.profile.remote.PersonSummaryDto

class EmbeddedDto {
    @SerializedName("archives")
    var archives: List<ArchiveEntryDto>? = null

    @SerializedName("employee")
    var employee: PersonSummaryDto? = null

    @SerializedName("absenceType")
    var absenceType: AbsenceTypeDto? = null
}
