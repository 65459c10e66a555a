/*
 * Holds the one navigation argument for the employee shifts screen and rebuilds it from a Bundle.
 * A missing key, or a null value under the key, is rejected with an IllegalArgumentException.
 */
package features.rotas.rotaplus

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class EmployeeShiftsFragmentArgs(
    val participantVmo: ParticipantVmo
) : NavArgs {

    @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmployeeShiftsFragmentArgs {
            // Sets the class loader before any read so that the stored participant object can be
            // created when the Bundle is unparcelled.
            bundle.classLoader = EmployeeShiftsFragmentArgs::class.java.classLoader
            val __participantVmo : ParticipantVmo?
            if (bundle.containsKey("participantVmo")) {
                // The check runs on the class, not on the stored value, so it throws only if
                // ParticipantVmo implements neither interface.
                if (Parcelable::class.java.isAssignableFrom(ParticipantVmo::class.java) ||
                        Serializable::class.java.isAssignableFrom(ParticipantVmo::class.java)) {
                    __participantVmo = bundle.get("participantVmo") as ParticipantVmo?
                } else {
                    throw UnsupportedOperationException(
                        ParticipantVmo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is also rejected, with its own message.
                if (__participantVmo == null) {
                    throw IllegalArgumentException("Argument \"participantVmo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"participantVmo\" is missing and does not have an android:defaultValue")
            }
            return EmployeeShiftsFragmentArgs(__participantVmo)
        }
    }
}
