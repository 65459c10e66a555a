/*
 * Holds the rota detail screen's navigation arguments, a rota URL and a viewing tense, and
 * rebuilds them from a Bundle. fromBundle checks each key in turn. It throws
 * IllegalArgumentException if either key is missing or holds null, so both must be put in the
 * Bundle before navigating here.
 */
package features.rotas.rotaplus

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class RotaDetailFragmentArgs(
    val rotaUrl: String,
    val tense: ViewingTense,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RotaDetailFragmentArgs {
            // Sets the class loader so that the tense value can be unmarshalled with this module's
            // classes.
            bundle.setClassLoader(RotaDetailFragmentArgs::class.java.classLoader)
            val __rotaUrl : String?
            if (bundle.containsKey("rotaUrl")) {
                __rotaUrl = bundle.getString("rotaUrl")
                if (__rotaUrl == null) {
                    throw IllegalArgumentException("Argument \"rotaUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rotaUrl\" is missing and does not have an android:defaultValue")
            }
            val __tense : ViewingTense?
            if (bundle.containsKey("tense")) {
                // ViewingTense must be Parcelable or Serializable to be read back from the Bundle,
                // and enums are Serializable. Otherwise UnsupportedOperationException is thrown
                // before any cast is attempted.
                if (Parcelable::class.java.isAssignableFrom(ViewingTense::class.java) ||
                        Serializable::class.java.isAssignableFrom(ViewingTense::class.java)) {
                    __tense = bundle.get("tense") as ViewingTense?
                } else {
                    throw UnsupportedOperationException(ViewingTense::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__tense == null) {
                    throw IllegalArgumentException("Argument \"tense\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tense\" is missing and does not have an android:defaultValue")
            }
            return RotaDetailFragmentArgs(__rotaUrl, __tense)
        }
    }
}
