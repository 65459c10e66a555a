/*
 * Compares the hash code of the local OAuth2 configuration with the one last saved in the private
 * "config" preferences file, and emits whether they differ.
 */
package app.auth3

import android.content.Context
import app.auth.OAuth2LocalConfig
import app.auth.state.AuthStateStore
import javax.inject.Inject
import net.openid.appauth.AuthState
import io.reactivex.rxjava3.core.Single

class ConfigChangeCheckerImpl @Inject constructor(
    private val context: Context,
    private val configProvider: AuthConfigProvider,
    private val authState: AuthStateStore
) : ConfigChangeChecker {

    private val prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE)

    override fun hasConfigChanged(): Single<Boolean> =
        configProvider.authConfig.flatMap(::updateConfigHash)

    // Resets the stored auth state whenever the local auth config differs from the last one seen.
    private fun updateConfigHash(config: OAuth2LocalConfig): Single<Boolean> {
        // -1 is the default when nothing has been saved yet, so a first run normally reports a
        // change.
        val lastHash = prefs.getInt("lastHash", -1)
        val currentHash = config.hashCode()
        return (lastHash != currentHash).also {
            if (it) {
                authState.updateState(AuthState())
                // The hash is saved only after the state reset. apply updates the in-memory
                // preferences at once and disk later, so an immediate second call already reports
                // false.
                prefs.edit().putInt("lastHash", currentHash).apply()
            }
        }.let { Single.just(it) }
    }
}
