package sickness.document

import features.absence.common.data.conversions.toHalLinks
import features.absence.sickness.document.data.MedicalDocument
import features.absence.sickness.document.data.ModifiedBy
import java.time.LocalDate

/**
 * isFitNote picks the subtype. Only fit notes keep the start and end dates.
 */
fun toMedicalDocument(
    dto: MedicalDocumentDto,
    uploadedOn: LocalDate,
    modifiedBy: ModifiedBy,
): MedicalDocument {
    return if (dto.isFitNote) {
        MedicalDocument.FitNote(
            guid = dto.documentGuid,
            uploadedOn = uploadedOn,
            startDate = dto.startDate,
            endDate = dto.endDate,
            documentName = dto.documentName,
            documentType = dto.documentType,
            fileSizeInBytes = dto.fileSize,
            links = dto.links.toHalLinks(),
            modifiedBy = modifiedBy,
            localFile = null,
            mediaType = dto.mediaType,
        )
    } else {
        // Any dates in the dto are dropped for documents that are not fit notes.
        MedicalDocument.Other(
            guid = dto.documentGuid,
            uploadedOn = uploadedOn,
            documentName = dto.documentName,
            documentType = dto.documentType,
            fileSizeInBytes = dto.fileSize,
            links = dto.links.toHalLinks(),
            modifiedBy = modifiedBy,
            localFile = null,
            mediaType = dto.mediaType,
        )
    }
}
