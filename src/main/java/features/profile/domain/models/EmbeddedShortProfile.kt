/*
 * Brief employee details; a default instance has id -1 and empty strings.
 */
package features.profile.domain.models

import java.io.Serializable

data class EmbeddedShortProfile(
    val employeeId: Int = -1,
    val firstName: String = "",
    val lastName: String = "",
    val profileImageUrl: String = "",
    val isVhe: Boolean = false,
) : Serializable
