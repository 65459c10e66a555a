package sickness.document

import app.absence.dto.HalLinksDto
import f4.c_2
import java.time.LocalDate

/**
 * Fields bind by the annotation names, so startDate and endDate read startLocalDate and
 * endLocalDate.
 */
class MedicalDocumentDto {
    @c_2("documentGuid") var documentGuid: String? = null
    @c_2("isFitNote") var isFitNote: Boolean = false
    @c_2("startLocalDate") var startDate: LocalDate? = null
    @c_2("endLocalDate") var endDate: LocalDate? = null
    @c_2("name") var documentName: String? = null
    @c_2("type") var documentType: String? = null
    @c_2("mediaType") var mediaType: String? = null
    /**
     * Stays 0 when the field is absent.
     */
    @c_2("fileSize") var fileSize: Long = 0
    @c_2("_links") var links: HalLinksDto? = null
}
