/*
 * Converts a MedicalDocumentDto, plus the upload date and uploader supplied by the caller, into
 * the domain MedicalDocument. Null text fields become empty strings, and localUri is always null.
 */
package sickness.document

import features.absence.common.data.conversions.toHalLinks
import features.absence.sickness.document.data.MedicalDocument
import features.absence.sickness.document.data.ModifiedBy
import java.time.LocalDate

object MedicalDocumentMapper {
/**
 * isFitNote picks the subtype. Only fit notes keep the start and end dates; a missing one falls
 * back to uploadedOn.
 */
fun toMedicalDocument(
    dto: MedicalDocumentDto,
    uploadedOn: LocalDate,
    modifiedBy: ModifiedBy,
): MedicalDocument {
    return if (dto.isFitNote) {
        // Each date falls back on its own. With startDate null and endDate given, the fit note
        // starts on uploadedOn and ends on endDate.
        MedicalDocument.FitNote(
            id = dto.documentGuid.orEmpty(),
            uploadedOn = uploadedOn,
            start = dto.startDate ?: uploadedOn,
            end = dto.endDate ?: uploadedOn,
            name = dto.documentName.orEmpty(),
            type = dto.documentType.orEmpty(),
            size = dto.fileSize,
            links = dto.links.toHalLinks(),
            uploadedBy = modifiedBy,
            localUri = null,
            mediaType = dto.mediaType.orEmpty(),
        )
    } else {
        // Any start or end dates in the DTO are dropped here, since Other carries no date fields.
        MedicalDocument.Other(
            id = dto.documentGuid.orEmpty(),
            uploadedOn = uploadedOn,
            name = dto.documentName.orEmpty(),
            type = dto.documentType.orEmpty(),
            size = dto.fileSize,
            links = dto.links.toHalLinks(),
            uploadedBy = modifiedBy,
            localUri = null,
            mediaType = dto.mediaType.orEmpty(),
        )
    }
}
}
