/*
 * Flags which roles a user holds; each defaults to false, and several may be true together.
 */
package features.profile.domain.models

import java.io.Serializable

data class UserRoles(
    val isManager: Boolean = false,
    val isAdmin: Boolean = false,
    val isEmployee: Boolean = false,
    val isPointOfContact: Boolean = false
): Serializable
