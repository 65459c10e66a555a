/*
 * Gson model for an absence's embedded block, carrying its absence type and the employee summary.
 */
package absence.dto

import com.google.gson.annotations.SerializedName
import features.profile.remote.PersonSummaryDto
import app.absence.dto.AbsenceTypeDto

class AbsenceEmbeddedDto {

    @SerializedName("absenceType")
    val absenceType: AbsenceTypeDto? = null

    @SerializedName("employee")
    val employee: PersonSummaryDto? = null
}
