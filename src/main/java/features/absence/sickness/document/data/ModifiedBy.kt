package features.absence.sickness.document.data

import features.profile.domain.models.Name
import java.io.Serializable

/**
 * The person who last changed a document, by employee id and name.
 */
data class ModifiedBy(
    val id: Int,
    val name: Name,
) : Serializable
