/*
 * Refreshes the stored auth state from the OpenID discovery document. After the change check, the
 * local config's discovery URI is fetched into an AuthorizationServiceConfiguration, and a new
 * AuthState built from it is handed to the store. The change flag only decides whether a log line
 * is written; the fetch and update run either way.
 */
package app.auth2

import android.net.Uri
import app.auth.OAuth2LocalConfig
import app.auth.state.AuthStateStore
import app.auth3.AuthConfigProvider
import app.auth3.AuthServiceConfigProvider
import app.auth3.ConfigChangeChecker
import app.util3.toUri
import javax.inject.Inject
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationServiceConfiguration
import io.reactivex.rxjava3.core.Completable
import timber.log.Timber

/**
 * Renews the auth state from the config provided by [AuthConfigProvider].
 */
class OpenIdConfigUpdater @Inject constructor(
    private val configSource: ConfigChangeChecker,
    private val configLoader: AuthConfigProvider,
    private val authService: AuthServiceConfigProvider,
    private val authStateStore: AuthStateStore,
) : OpenIdConfigSync {

    override fun syncConfig(): Completable =
        configSource
            .hasConfigChanged()
            .flatMapCompletable(::handleConfigChange)

    private fun handleConfigChange(hasConfigChanged: Boolean): Completable {
        if (hasConfigChanged) {
            Timber.i("Config file has changed!")
        }

        return configLoader
            .authConfig
            .flatMapCompletable(::resolveUri)
    }

    private fun resolveUri(config: OAuth2LocalConfig): Completable {
        // The discovery URI string is converted to a Uri before the service configuration is
        // fetched from it.
        return exchangeConfig(config.discoveryUri.toUri())
    }

    private fun exchangeConfig(uri: Uri): Completable =
        authService
            .fetchServiceConfig(uri)
            .flatMapCompletable(::storeAuthState)

    private fun storeAuthState(config: AuthorizationServiceConfiguration): Completable {
        // The store receives an AuthState built from the fetched configuration alone.
        authStateStore.updateState(AuthState(config))
        return Completable.complete()
    }
}
