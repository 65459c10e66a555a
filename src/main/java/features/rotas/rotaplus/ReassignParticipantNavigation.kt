/*
 * Builds argument-free navigation directions to the reassign-participant action, identified only
 * by its action id.
 */
package features.rotas.rotaplus

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cyrevel.com.cyrevel.R

class ReassignParticipantNavigation {
    companion object {
        fun reassignParticipantDirections(): NavDirections =
            ActionOnlyNavDirections(R.id.toReassignParticipant)
    }
}
