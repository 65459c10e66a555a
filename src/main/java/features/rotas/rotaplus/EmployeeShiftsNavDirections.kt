/*
 * Builds the navigation directions for the toEmployeeShifts action, which carry one
 * ParticipantVmo. The companion factory wraps the participant in a private data class, and the
 * navigation framework later calls getArguments to pack it into a Bundle under the key
 * "participantVmo".
 */
package features.rotas.rotaplus

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cyrevel.com.cyrevel.R
import java.io.Serializable

class EmployeeShiftsNavDirections {

    companion object Factory {
        fun toEmployeeShifts(participantVmo: ParticipantVmo): NavDirections {
            return ToEmployeeShifts(participantVmo)
        }
    }

    private data class ToEmployeeShifts(private val participantVmo: ParticipantVmo) : NavDirections {
        override fun getActionId(): Int
            = R.id.toEmployeeShifts
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // The check tests the declared class, not the instance, so every call takes the
                // same branch. If the type implements both interfaces, Parcelable is chosen first.
                if (Parcelable::class.java.isAssignableFrom(ParticipantVmo::class.java)) {
                    result.putParcelable("participantVmo", this.participantVmo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ParticipantVmo::class.java)) {
                    result.putSerializable("participantVmo", this.participantVmo as Serializable)
                } else {
                    throw UnsupportedOperationException(ParticipantVmo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
