/*
 * Converts history pages into the models-package Sickness. toSicknessPage runs each AbsenceDto of
 * a CollectionDto through toSickness and pairs the list with the server's summary duration.
 * toSickness fills a mutable Sickness through apply and uses the caller's userId rather than the
 * payload's employee id. Unlike BaseAbsenceMapper, it keeps a null end for open absences, keeps
 * description nullable and takes isOngoing from the ongoing flag.
 */
package app.absence.data

import features.absence.common.data.DayOptionMapper
import features.absence.common.data.conversions.toHalLinks
import features.absence.common.domain.models.AbsencePoint
import features.absence.common.domain.models.Duration
import features.absence.sickness.document.data.MedicalDocument
import features.absence.sickness.document.data.ModifiedBy
import features.absence.sickness.domain.Sickness
import features.absence.sickness.domain.SicknessListWithDuration
import features.profile.domain.models.EmbeddedShortProfile
import features.profile.domain.models.Name
import features.profile.remote.PersonSummaryDto
import sickness.document.MedicalDocumentMapper

object SicknessMapper {
    /**
     * An employee without a working time pattern is marked as variable hours (isVhe).
     */
    private fun toShortProfile(dto: PersonSummaryDto) = EmbeddedShortProfile(
        employeeId = dto.id,
        firstName = dto.firstName,
        lastName = dto.lastName,
        profileImageUrl = dto.profileImageUrl,
        isVhe = !dto.hasWorkingTimePattern
    )

    // Keeps archives holding an uploaded, non-empty document and maps each to its first such modification.
    private fun toDocuments(archives: List<ArchiveEntryDto>): List<MedicalDocument> {
        // first in the map step cannot throw, because the filter keeps only entries with a
        // matching modification.
        return archives
            .filter { entry ->
                entry.modifications.any {
                    // This condition must stay identical to the one in the map step, or first can
                    // throw for an entry the filter kept.
                    it.documentType == "DocumentUploaded" && it.fileSize > 0
                }
            }
            .map { entry ->
                val mod = entry.modifications.first {
                    it.documentType == "DocumentUploaded" && it.fileSize > 0
                }
                // The upload date is the timestamp's date in its own offset.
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
     * Builds one Sickness; a missing employee yields a default EmbeddedShortProfile rather than
     * null.
     */
    fun toSickness(dto: AbsenceDto, userId: Int): Sickness {
        val profile = dto.embedded?.employee?.let(::toShortProfile)
        return Sickness(userId = userId).apply {
            guid = dto.id
            description = dto.description
            hasDocument = dto.hasDocument
            // A missing duration becomes 0.0 days.
            duration = dto.duration?.days ?: 0.0f
            start = AbsencePoint.forDate(
                dto.startLocalDate,
                DayOptionMapper.parseDayOption(dto.startPartOfDay)
            )
            // An open absence keeps end null, and endPartOfDay is parsed only when an end date
            // exists.
            end = dto.endLocalDate?.let {
                AbsencePoint.forDate(it, DayOptionMapper.parseDayOption(dto.endPartOfDay))
            }
            // This is the only mapper here that carries the estimated return date.
            estimatedEnd = dto.estimatedReturnLocalDate
            links = dto.links.toHalLinks()
            // Taken from the server flag as is, not inferred from a missing end date.
            isOngoing = dto.ongoing
            documents = dto.embedded?.archives?.let(::toDocuments) ?: emptyList()
            embeddedShortProfile = (
                profile ?: EmbeddedShortProfile()
            )
            localName = dto.embedded?.absenceType?.localName ?: ""
        }
    }

    /**
     * Reading collection or summary throws if the JSON lacked them, because both are lateinit. A
     * page of two absences yields two Sickness items carrying the same userId.
     */
    fun toSicknessPage(collection: CollectionDto, userId: Int): SicknessListWithDuration {
        val items = collection.collection.map { toSickness(it, userId) }
        // The total comes from the server summary, not from summing the items' durations.
        val duration = Duration.fromFloat(collection.summary.duration.days)
        return SicknessListWithDuration(
            sicknesses = items,
            duration = duration
        )
    }
}
