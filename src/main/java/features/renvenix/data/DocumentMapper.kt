/*
 * Turns a DocumentDto into the domain File, filling hidden with false and link with an empty
 * string when they are missing.
 */
package features.renvenix.data

import features.renvenix.domain.File

object DocumentMapper {

    /**
     * The !! on name, createdAt and documentId throws when any of them is null. A present
     * _embedded without a followup also throws.
     */
    fun map(document: DocumentDto): File = File(
        name = document.name!!,
        size = document.size,
        createdOn = document.createdAt!!.toLocalDate(),
        createdBy = document.createdBy.orEmpty(),
        documentId = document.documentId!!,
        hidden = false,
        lapsed = document.embedded?.let { it.followup!!.lapsed } ?: false,
        followUp = document.embedded?.let { it.followup!!.date },
        link = document.links?.self?.href ?: "",
        followUpLink = document.links?.followup?.href,
        deleteLink = document.links?.delete?.href
    )
}
