package app.auth2

import android.net.Uri
import app.auth.OAuth2LocalConfig
import app.auth.state.AuthStateStore
import app.auth3.AuthConfigProvider
import app.auth3.AuthServiceConfigProvider
import app.auth3.ConfigChangeChecker
import app.util3.toUri
import javax.inject.Inject
import net.openid.appauth.c_2
import net.openid.appauth.g_2
import v8.a_2

/**
 * Renews the auth state from the config provided by [AuthConfigProvider].
 */
class OpenIdConfigUpdater @Inject constructor(
    private val configSource: ConfigChangeChecker,
    private val configLoader: AuthConfigProvider,
    private val authService: AuthServiceConfigProvider,
    private val authStateStore: AuthStateStore,
) : OpenIdConfigSync {

    /**
     * The config is reloaded and exchanged whether or not it changed; the flag only decides
     * logging.
     */
    override fun syncConfig(): a_2 =
        configSource
            .hasConfigChanged()
            .m(::handleConfigChange)

    private fun handleConfigChange(hasConfigChanged: Boolean): a_2 {
        if (hasConfigChanged) {
            oa.a_2.i("Config file has changed!")
        }

        return configLoader
            .getAuthConfig()
            .m(::resolveUri)
    }

    private fun resolveUri(config: OAuth2LocalConfig): a_2 {
        // The discovery URI from local config is fetched to get the service configuration.
        return exchangeConfig(config.discoveryUri.toUri())
    }

    private fun exchangeConfig(uri: Uri): a_2 =
        authService
            .fetchServiceConfig(uri)
            .m(::storeAuthState)

    /**
     * Replaces the auth state with a new one built from the fetched configuration, dropping any
     * earlier state.
     */
    private fun storeAuthState(config: g_2): a_2 {
        authStateStore.updateState(c_2(config))
        return a_2.g()
    }
}
