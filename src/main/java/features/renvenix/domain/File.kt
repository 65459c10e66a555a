/*
 * Immutable record of one stored document: its name, author, creation date, link, optional
 * follow-up and delete links, and flags. Serializable lets instances pass through Java
 * serialization, such as Bundle extras.
 */
package features.renvenix.domain

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable
import java.time.LocalDate

@StabilityInferred(parameters = 0)
data class File(
    val name: String,
    val size: String? = null,
    val createdBy: String,
    val documentId: String,
    val createdOn: LocalDate?,
    val link: String,
    val followUpLink: String? = null,
    val hidden: Boolean = false,
    val followUp: LocalDate? = null,
    val lapsed: Boolean = false,
    val deleteLink: String? = null,
    val isCronerSuppliedDocument: Boolean = false,
) : Serializable
