/*
 * Builds the local OAuth2 configuration by parsing a raw resource into OAuth2LocalConfig. The
 * discovery URI is then rewritten to point at the manually selected main server.
 */
package app.auth3

import android.content.Context
import app.auth.OAuth2LocalConfig
import app.serverselection.sources.ServerSelectionProvider
import app.util3.loadRawResource
import com.google.gson.reflect.TypeToken
import cyrevel.com.cyrevel.R
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class AuthConfigProviderImpl @Inject constructor(
    private val context: Context,
    private val environmentConfig: ServerSelectionProvider
) : AuthConfigProvider {

    override val authConfig: Single<OAuth2LocalConfig>
        get() {
            val config = context.resources.loadRawResource(R.raw.auth_config, object : TypeToken<OAuth2LocalConfig>() {})
            // Fills the selected server into the discovery URI placeholder.
            return Single.just(
                config.copy(
                    discoveryUri = config.discoveryUri.replace(
                        oldValue = "BASE_URL",
                        newValue = with(environmentConfig.getManualSelection().main) { "$scheme://$host:$port" }
                    )
                )
            )
        }
}
