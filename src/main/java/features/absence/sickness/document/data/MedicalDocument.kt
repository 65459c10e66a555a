/*
 * Models an uploaded medical document as a sealed, serializable hierarchy with two variants: a fit
 * note that carries its own start and end dates, and any other document without dates. Both
 * variants pass every shared field up to the base constructor, so callers can read common metadata
 * from the base type and branch on the variant with an exhaustive when.
 */
package features.absence.sickness.document.data

import features.absence.common.domain.models.HalLinks
import java.io.Serializable
import java.time.LocalDate

sealed class MedicalDocument(
    open val id: String,
    open val uploadedOn: LocalDate,
    open val name: String,
    open val type: String,
    open val mediaType: String,
    open val size: Long,
    open val links: HalLinks,
    open val uploadedBy: ModifiedBy,
    open val localUri: String?
): Serializable {

    /**
     * start and end are the fit note's own period, which the uploader sends with the dated upload.
     */
    data class FitNote(
        override val id: String,
        override val uploadedOn: LocalDate,
        val start: LocalDate,
        val end: LocalDate,
        override val name: String,
        override val type: String,
        override val size: Long,
        override val links: HalLinks,
        override val uploadedBy: ModifiedBy,
        override val localUri: String?,
        override val mediaType: String
    ): MedicalDocument(id, uploadedOn, name, type, mediaType, size, links, uploadedBy, localUri)

    data class Other(
        override val id: String,
        override val uploadedOn: LocalDate,
        override val name: String,
        override val type: String,
        override val size: Long,
        override val links: HalLinks,
        override val uploadedBy: ModifiedBy,
        override val localUri: String?,
        override val mediaType: String,
    ): MedicalDocument(id, uploadedOn, name, type, mediaType, size, links, uploadedBy, localUri)
}
