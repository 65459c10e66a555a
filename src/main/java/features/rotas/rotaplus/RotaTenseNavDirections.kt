package features.rotas.rotaplus

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import cyrevel.com.cyrevel.R
import java.io.Serializable

/**
 * Navigation directions to the rota detail screen.
 */
class RotaTenseNavDirections private constructor() {
    companion object {
        /**
         * Builds the navigation action that opens the detail screen for the given rota url and
         * tense.
         */
        fun toRotasDetail(rotaUrl: String, tense: ViewingTense): NavDirections =
            ToRotasDetail(rotaUrl, tense)
    }

    private data class ToRotasDetail(
        private val rotaUrl: String,
        private val tense: ViewingTense
    ) : NavDirections {
        override fun getActionId(): Int {
            return R.id.to_rotas_detail
        }

        /**
         * The bundle keys "rotaUrl" and "tense" must match the names of the arguments on the
         * destination.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("rotaUrl", rotaUrl)
            // An enum is Serializable, so unless it is also Parcelable it takes the second branch
            // and never throws.
            if (Parcelable::class.java.isAssignableFrom(ViewingTense::class.java)) {
                result.putParcelable("tense", tense as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ViewingTense::class.java)) {
                result.putSerializable("tense", tense as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ViewingTense::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }
}
