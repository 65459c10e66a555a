package app.absence.data

import features.absence.common.data.conversions.toHalLinks
import features.absence.common.data.conversions.toProfileInfo
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.BaseAbsence
import features.absence.common.domain.modelsV2.Duration
import features.absence.common.domain.modelsV2.SimpleProfile
import features.absence.common.domain.modelsV2.parseDayOption
import features.absence.sickness.document.data.MedicalDocument
import features.absence.sickness.document.data.ModifiedBy
import features.profile.domain.models.Name
import sickness.document.MedicalDocumentMapper

object BaseAbsenceMapper {
    // Keeps archives holding an uploaded, non-empty document and maps each to its first such modification.
    fun toDocuments(archives: List<ArchiveEntryDto>): List<MedicalDocument> {
        // The filter guarantees a match, so the first call in map cannot throw
        // NoSuchElementException. For example, an entry whose modifications are an upload of size
        // 0 then an upload of size 2048 maps to the second one.
        return archives
            .filter { entry ->
                entry.modifications.any { modification ->
                    modification.documentType == "DocumentUploaded" && modification.fileSize > 0
                }
            }
            .map { entry ->
                val mod = entry.modifications.first { modification ->
                    modification.documentType == "DocumentUploaded" && modification.fileSize > 0
                }
                // toLocalDate keeps the date in the timestamp's own offset and does not convert it
                // to the device zone.
                MedicalDocumentMapper.toMedicalDocument(
                    dto = mod,
                    uploadedOn = entry.timestamp.toLocalDate(),
                    modifiedBy = ModifiedBy(
                        id = entry.modifiedBy.id,
                        name = Name(
                            first = entry.modifiedBy.firstName,
                            last = entry.modifiedBy.lastName
                        )
                    )
                )
            }
    }

    /**
     * With no end date, the end point repeats the start date and part of day, and isOngoing is
     * true. So an open absence starting 3 March FirstHalf gets end 3 March FirstHalf. description
     * fills both description and notes.
     */
    fun toBaseSickness(dto: AbsenceDto) = BaseAbsence.Sickness(
        dto.id,
        dto.embedded?.employee?.id?.toString() ?: "",
        start = Absence.Point.day(
            localDate = dto.startLocalDate,
            dayOption = parseDayOption(dto.startPartOfDay)
        ),
        end = dto
            .endLocalDate
            ?.let { date ->
                Absence.Point.day(
                    localDate = date,
                    dayOption = parseDayOption(dto.endPartOfDay)
                )
            } ?: Absence.Point.day(
            localDate = dto.startLocalDate,
            dayOption = parseDayOption(dto.startPartOfDay)
        ),
        status = Absence.Status.UNDEFINED,
        isOngoing = dto.endLocalDate == null,
        fitNoteRequired = false,
        documents = dto.embedded?.archives?.let(::toDocuments) ?: emptyList(),
        profile = dto.embedded?.employee?.let(::toProfileInfo) ?: SimpleProfile(
            firstName = "",
            lastName = "",
            imageUrl = "",
            id = ""
        ),
        links = dto.links.toHalLinks(),
        duration = Duration.ofDays(dto.duration?.days ?: 0f),
        description = dto.description ?: "",
        notes = dto.description ?: "",
        localName = dto.embedded?.absenceType?.localName ?: ""
    )
}
