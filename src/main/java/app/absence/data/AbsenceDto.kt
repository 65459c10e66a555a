/*
 * Holds one absence record as Gson reads it from the server's JSON, one field per key. The mappers
 * in this package turn it into domain models. id and startLocalDate are lateinit, so reading them
 * throws if the JSON lacked them; the other fields fall back to null or false.
 */
package app.absence.data

import app.absence.dto.HalLinksDto
import com.google.gson.annotations.SerializedName
import features.absence.planned.data.dtos.DurationDto
import java.time.LocalDate

class AbsenceDto {
    @SerializedName("id")
    lateinit var id: String

    @SerializedName("startLocalDate")
    lateinit var startLocalDate: LocalDate

    @SerializedName("endLocalDate")
    var endLocalDate: LocalDate? = null

    @SerializedName("estimatedReturnLocalDate")
    var estimatedReturnLocalDate: LocalDate? = null

    @SerializedName("startPartOfDay")
    var startPartOfDay: String? = null

    @SerializedName("endPartOfDay")
    var endPartOfDay: String? = null

    /**
     * Only SicknessMapper reads this flag; BaseAbsenceMapper derives ongoing from endLocalDate
     * instead.
     */
    @SerializedName("ongoing")
    var ongoing: Boolean = false

    @SerializedName("duration")
    var duration: DurationDto? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("hasDocument")
    var hasDocument: Boolean = false

    @SerializedName("_links")
    var links: HalLinksDto? = null

    @SerializedName("_embedded")
    var embedded: EmbeddedDto? = null
}
