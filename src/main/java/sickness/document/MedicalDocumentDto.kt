/*
 * Gson-bound shape of a medical document. JSON keys map through SerializedName, so Kotlin names
 * can differ, as with startLocalDate to startDate. Keys missing from the JSON leave the defaults:
 * null, false or 0.
 */
package sickness.document

import app.absence.dto.HalLinksDto
import com.google.gson.annotations.SerializedName
import java.time.LocalDate

class MedicalDocumentDto {
    @SerializedName("documentGuid") var documentGuid: String? = null
    @SerializedName("isFitNote") var isFitNote: Boolean = false
    @SerializedName("startLocalDate") var startDate: LocalDate? = null
    @SerializedName("endLocalDate") var endDate: LocalDate? = null
    @SerializedName("name") var documentName: String? = null
    @SerializedName("type") var documentType: String? = null
    @SerializedName("mediaType") var mediaType: String? = null
    @SerializedName("fileSize") var fileSize: Long = 0
    @SerializedName("_links") var links: HalLinksDto? = null
}
