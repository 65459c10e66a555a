/*
 * Builds the toSlotDetail navigation directions, which carry a nullable shift URL and a
 * ViewingMode. The factory stores both in a private data class, and getArguments writes them into
 * a new Bundle under "shiftUrl" and "mode". It throws if the mode's type is neither Parcelable nor
 * Serializable.
 */
package features.rotas.rotaplus

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cyrevel.com.cyrevel.R
import java.io.Serializable

class SlotDetailNavDirections {

    companion object Factory {
        fun createToSlotDetail(shiftUrl: String?, mode: ViewingMode): NavDirections {
            return ToSlotDetail(shiftUrl, mode)
        }
    }

    private data class ToSlotDetail(private val shiftUrl: String?, private val mode: ViewingMode) : NavDirections {
        override fun getActionId(): Int
            = R.id.toSlotDetail
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // A null shiftUrl is still written, so the key is present with a null value.
                result.putString("shiftUrl", this.shiftUrl)
                // An enum would pass the Serializable check, since Java enums implement
                // Serializable. That is why the error message offers Enum as an option.
                if (Parcelable::class.java.isAssignableFrom(ViewingMode::class.java)) {
                    result.putParcelable("mode", this.mode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ViewingMode::class.java)) {
                    result.putSerializable("mode", this.mode as Serializable)
                } else {
                    throw UnsupportedOperationException(ViewingMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
