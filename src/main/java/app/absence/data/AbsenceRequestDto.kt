/*
 * Request body that AbsenceRepository.updateAbsence builds to post a sickness; Gson writes each
 * field under the key shown. The fields are private because only serialization reads them.
 */
package app.absence.data

import com.google.gson.annotations.SerializedName
import features.absence.planned.data.dtos.DurationDto
import java.time.LocalDate

class AbsenceRequestDto(
    @SerializedName("startLocalDate")
    private val startLocalDate: LocalDate,

    @SerializedName("endLocalDate")
    private val endLocalDate: LocalDate?,

    @SerializedName("startPartOfDay")
    private val startPartOfDay: String?,

    @SerializedName("endPartOfDay")
    private val endPartOfDay: String?,

    @SerializedName("duration")
    private val duration: DurationDto?,

    @SerializedName("description")
    private val description: String
)
