package features.absence.sickness.document.data

import features.profile.domain.models.Name
import java.io.Serializable

/**
 * The person who uploaded or last changed a medical document; Serializable because it travels
 * inside MedicalDocument.
 */
data class ModifiedBy(
    val id: Int,
    val name: Name
) : Serializable
