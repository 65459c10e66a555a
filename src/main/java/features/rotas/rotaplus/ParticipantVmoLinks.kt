package features.rotas.rotaplus

import java.io.Serializable

/**
 * Holds the optional link to all of a participant's shifts.
 */
data class ParticipantVmoLinks(
    val allShifts: String? = null
) : Serializable
