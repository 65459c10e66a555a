/*
 * Supplies the navigation directions for the three actions that leave the rota screen. Only
 * toEmployeeShifts carries an argument: a ParticipantVmo, wrapped in a private data class that
 * builds its Bundle when getArguments is called. The other two actions pass no arguments. The
 * ToEmployeeShifts logic matches the one in EmployeeShiftsNavDirections, so the key
 * "participantVmo" must match in both.
 */
package features.rotas.rotaplus

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cyrevel.com.cyrevel.R
import java.io.Serializable

class RotaNavDirections {

    companion object Factory {
        fun toEmployeeShifts(participantVmo: ParticipantVmo): NavDirections {
            return ToEmployeeShifts(participantVmo)
        }

        /**
         * ActionOnlyNavDirections holds just the action id and gives an empty arguments Bundle, so
         * the destination receives nothing.
         */
        fun toRotaInformation(): NavDirections {
            return ActionOnlyNavDirections(R.id.toRotaInformation)
        }

        fun toShiftSlotDetail(): NavDirections {
            return ActionOnlyNavDirections(R.id.to_shiftSlotDetailFragment)
        }
    }

    private data class ToEmployeeShifts(private val participantVmo: ParticipantVmo) : NavDirections {
        override fun getActionId(): Int
            = R.id.toEmployeeShifts
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // Parcelable is tried before Serializable. If ParticipantVmo is neither, every
                // navigation through this action throws when the arguments are built.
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
