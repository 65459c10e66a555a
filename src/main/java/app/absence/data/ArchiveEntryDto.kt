/*
 * One archive entry: the document changes made, who made them, and when. The mappers use the
 * timestamp's date as the upload date.
 */
package app.absence.data

import com.google.gson.annotations.SerializedName
import java.time.OffsetDateTime
import sickness.document.MedicalDocumentDto

class ArchiveEntryDto {
    
    @SerializedName("modifications")
    lateinit var modifications: List<MedicalDocumentDto>

    @SerializedName("modifiedBy")
    lateinit var modifiedBy: EmployeeDto

    @SerializedName("timestamp")
    lateinit var timestamp: OffsetDateTime
}
