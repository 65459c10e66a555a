package features.rotas.rotaplus

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cyrevel.com.cyrevel.R
import java.io.Serializable

/**
 * Navigation directions to the employee shifts and slot detail screens.
 */
class RotaPlusNavDirections private constructor() {
    companion object {
        /**
         * Builds the navigation action that opens the shifts of one participant.
         */
        fun toEmployeeShifts(vmo: ParticipantVmo): NavDirections = ToEmployeeShifts(vmo)
        /**
         * The shift url may be null; it is stored in the bundle as a null string.
         */
        fun toSlotDetail(shiftUrl: String?, mode: ViewingMode): NavDirections =
            ToSlotDetail(shiftUrl, mode)
    }

    private data class ToEmployeeShifts(private val participantVmo: ParticipantVmo) : NavDirections {
        override fun getActionId(): Int {
            return R.id.toEmployeeShifts
        }

        /**
         * The bundle key "participantVmo" must match the name of the argument on the destination.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The check is on the class, not the value, so one type always takes the same branch;
            // a type that is neither throws here.
            if (Parcelable::class.java.isAssignableFrom(ParticipantVmo::class.java)) {
                result.putParcelable("participantVmo", participantVmo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ParticipantVmo::class.java)) {
                result.putSerializable("participantVmo", participantVmo as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ParticipantVmo::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }

    private data class ToSlotDetail(
        private val shiftUrl: String?,
        private val mode: ViewingMode
    ) : NavDirections {
        override fun getActionId(): Int {
            return R.id.toSlotDetail
        }

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("shiftUrl", shiftUrl)
            // Parcelable is checked before Serializable, so a type implementing both is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(ViewingMode::class.java)) {
                result.putParcelable("mode", mode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ViewingMode::class.java)) {
                result.putSerializable("mode", mode as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ViewingMode::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }
}
