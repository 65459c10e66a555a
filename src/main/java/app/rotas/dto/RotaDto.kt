/*
 * Gson model of a rota from the API, with JSON field names mapped onto Kotlin property names.
 */
package app.rotas.dto

import com.google.gson.annotations.SerializedName
import app.absence.dto.HoursMinutesDto
import data.ShiftLinksDto
import java.time.LocalDate

/**
 * Every parameter has a default, so fields missing from the JSON keep these values; published
 * defaults to true, and a null startDate later becomes LocalDate.MIN in RotaMapper.
 */
data class RotaDto(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("startLocalDate")
    val startDate: LocalDate? = null,
    @SerializedName("published")
    val published: Boolean = true,
    @SerializedName("inProgress")
    val inProgress: Boolean = false,
    @SerializedName("duration")
    val durationInDays: Int = 0,
    @SerializedName("employeeCount")
    val employeeCount: Int = 0,
    @SerializedName("_links")
    val rotaLinks: RotaLinkUrls? = null,
    @SerializedName("_embedded")
    val shiftBundle: ShiftLinksDto? = null,
    @SerializedName("totalShiftDuration")
    val totalShiftDuration: HoursMinutesDto? = null
)
