/*
 * A termination record: date, reason, details, two optional yes/no flags and HAL links. All fields
 * are nullable, so a missing key stays null.
 */
package features.profile.remote

import app.absence.dto.HalLinksDto
import com.google.gson.annotations.SerializedName
import java.time.LocalDate

class TerminationDto {
    /**
     * The JSON key "on" maps to the date property, so match payloads by the key, not by the
     * property name.
     */
    @SerializedName("on")
    val date: LocalDate? = null

    @SerializedName("reason")
    val reason: String? = null

    @SerializedName("details")
    val details: String? = null

    @SerializedName("exitInterviewPerformed")
    val exitInterviewPerformed: Boolean? = null

    @SerializedName("suitableForReengagement")
    val suitableForReengagement: Boolean? = null

    @SerializedName("_links")
    val _links: HalLinksDto? = null
}
