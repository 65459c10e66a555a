/*
 * Builds the navigation action to the rota day screen, putting the rota URL and a conflict flag
 * into its argument bundle.
 */
package features.rotas.legacy

import android.os.Bundle
import androidx.navigation.NavDirections
import cyrevel.com.cyrevel.R

class RotaDayDirections private constructor() {
    companion object {
        /**
         * Callers that omit showConflict still get an explicit false stored under "show_conflict",
         * so the bundle always holds both keys.
         */
        fun toRotaDayFragment(rotaUrl: String, showConflict: Boolean = false): NavDirections =
            ToRotaDayFragment(
                rotaUrl,
                showConflict
            )


        private data class ToRotaDayFragment(
            val rotaUrl: String,
            val showConflict: Boolean
        ) : NavDirections {
            override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("rota_url", this.rotaUrl)
                result.putBoolean("show_conflict", this.showConflict)
                return result
            }

            override fun getActionId(): Int = R.id.to_rota_day_fragment
        }
    }
}
