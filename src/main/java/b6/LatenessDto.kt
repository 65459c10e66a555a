/*
 * Gson target for a single lateness record; both LatenessMapper and LatenessDetailMapper read it.
 */
package b6

import app.absence.dto.HalLinksDto
import app.absence.dto.HoursMinutesDto
import com.google.gson.annotations.SerializedName
import java.time.LocalDate

internal class LatenessDto {
    @SerializedName("addedById")
    var addedById: Int = 0

    /**
     * Each lateinit field throws when read if the JSON left it out.
     */
    @SerializedName("localDate")
    lateinit var localDate: LocalDate

    /**
     * Whole-number duration kept alongside the hours-and-minutes form below; LatenessMapper copies
     * both.
     */
    @SerializedName("duration")
    var duration: Int = 0

    /**
     * The JSON id is exposed as recordId.
     */
    @SerializedName("id")
    lateinit var recordId: String

    @SerializedName("userId")
    var userId: Int = 0

    @SerializedName("description")
    lateinit var description: String

    @SerializedName("absenceTypeDescription")
    var absenceTypeDescription: String? = null

    @SerializedName("durationInTime")
    lateinit var durationInTime: HoursMinutesDto

    @SerializedName("_links")
    lateinit var links: HalLinksDto

    @SerializedName("_embedded")
    private lateinit var embedded: LatenessEmbeddedDto
}
