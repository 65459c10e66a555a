package features.profile.domain.models

import java.io.Serializable

/**
 * A team the employee belongs to, as listed in the contract terms.
 */
data class Team(
    val name: String
) : Serializable
