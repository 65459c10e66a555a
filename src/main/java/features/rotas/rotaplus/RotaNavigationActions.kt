/*
 * Supplies navigation directions for the rota screens. Three actions carry no arguments and are
 * built from an action id alone. The employee-shifts action wraps a ParticipantVmo, and the
 * private directions class packs it into a Bundle only when navigation asks for the arguments.
 */
package features.rotas.rotaplus

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cyrevel.com.cyrevel.R
import java.io.Serializable

class RotaNavigationActions {
    companion object {
        fun toEmployeeShifts(participantVmo: ParticipantVmo): NavDirections =
            ToEmployeeShiftsDirections(participantVmo)

        fun toOtherShiftSlotDetail(): NavDirections = ActionOnlyNavDirections(R.id.toOtherShiftSlotDetail)

        fun toRotaInformation(): NavDirections = ActionOnlyNavDirections(R.id.toRotaInformation)

        fun navigateToEditSingleShift(): NavDirections = ActionOnlyNavDirections(R.id.toEditSingleShift)
    }

    private data class ToEmployeeShiftsDirections(val participantVmo: ParticipantVmo) :
        NavDirections {

        override fun getActionId() = R.id.toEmployeeShifts

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // Parcelable is tried first, then Serializable, both under the key participantVmo.
                // A ParticipantVmo that is neither makes getArguments throw
                // UnsupportedOperationException at navigation time.
                if (Parcelable::class.java.isAssignableFrom(ParticipantVmo::class.java)) {
                    result.putParcelable("participantVmo", this.participantVmo as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ParticipantVmo::class.java)) {
                    result.putSerializable("participantVmo", this.participantVmo as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ParticipantVmo::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }
}
