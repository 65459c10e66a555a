package features.renvenix.data

import features.renvenix.domain.File

object DocumentMapper {

    /**
     * name, createdAt and documentId must be present or the !! throws; if _embedded exists, its
     * followup must exist too.
     */
    fun map(document: DocumentDto): File = File(
        name = document.name!!,
        type = document.size,
        createdAt = document.createdAt!!.toLocalDate(),
        createdBy = document.createdBy,
        id = document.documentId!!,
        hidden = false,
        followedUp = document.embedded?.let { it.followup!!.lapsed } ?: false,
        followupDate = document.embedded?.let { it.followup!!.date },
        href = document.links?.self?.href ?: "",
        followupUrl = document.links?.followup?.href,
        deleteFileUrl = document.links?.delete?.href
    )
}
