/*
 * Holds the tabbed shift-slot detail screen's navigation arguments and rebuilds them from a
 * Bundle. Both keys must be present. Unlike the mode, the shift URL may be null.
 */
package features.rotas.rotaplus

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class TabbedShiftSlotDetailFragmentArgs(
    val shiftUrl: String?,
    val mode: ViewingMode,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TabbedShiftSlotDetailFragmentArgs {
            bundle.setClassLoader(TabbedShiftSlotDetailFragmentArgs::class.java.classLoader)
            val __shiftUrl : String?
            if (bundle.containsKey("shiftUrl")) {
                // A present shiftUrl key that holds null is accepted, since the property is
                // nullable.
                __shiftUrl = bundle.getString("shiftUrl")
            } else {
                throw IllegalArgumentException("Required argument \"shiftUrl\" is missing and does not have an android:defaultValue")
            }
            val __mode : ViewingMode?
            if (bundle.containsKey("mode")) {
                // ViewingMode is read through the untyped Bundle.get and then cast. It must be
                // Parcelable or Serializable, as enums are, or UnsupportedOperationException is
                // thrown.
                if (Parcelable::class.java.isAssignableFrom(ViewingMode::class.java) ||
                        Serializable::class.java.isAssignableFrom(ViewingMode::class.java)) {
                    __mode = bundle.get("mode") as ViewingMode?
                } else {
                    throw UnsupportedOperationException(ViewingMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A mode key that holds null is rejected, since mode is non-null.
                if (__mode == null) {
                    throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            }
            return TabbedShiftSlotDetailFragmentArgs(__shiftUrl, __mode)
        }
    }
}
