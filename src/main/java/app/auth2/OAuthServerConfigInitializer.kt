/*
 * Derives the server environment from the stored token. The extractor reads an API URL out of it.
 * A non-empty URL produces a custom server config saved in user settings, and an empty one is
 * logged and fails the Completable. Only the main host can come from the extracted URL; the
 * frontdoor, vServices and motd hosts are copied from the current environment selection.
 */
package app.auth2

import app.analytics.ErrorLogger
import app.auth3.ApiUrlExtractor
import app.serverselection.sources.ServerSelectionSource
import app.di2.FeatureFlags
import common.settings.TokenStore
import common.settings.UserSettings
import features.serverselection.domain.ServerConfig
import features.serverselection.domain.UrlParts
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable
import timber.log.Timber

/**
 * Configures the application server based on app settings.
 */
class OAuthServerConfigInitializer @Inject constructor(
    private val settings: TokenStore,
    private val serverSelectionStore: UserSettings,
    private val logger: ErrorLogger,
    private val environmentProvider: ServerSelectionSource,
    private val urlFetcher: ApiUrlExtractor,
    private val featureFlags: FeatureFlags,
) : ServerConfigInitializer {

    override fun initServerConfig(): Completable {
       return urlFetcher.extractApiUrl(settings.token)
            .flatMapCompletable { token ->
                applyServerUrl(token)
            }
    }

    private fun applyServerUrl(token: String): Completable = when {
        token.isNotEmpty() -> {
            // compares this build's type ("release") with the E2E build type
            val isStaging = "release" == "debugE2E"
            val stagingUrl = if (isStaging) ServerConfig.Staging.main.host else environmentProvider.getSelection().main.host
            // With the flag on, the main host is stagingUrl instead of the extracted URL; with it
            // off, the extracted URL becomes the main host.
            val isOfficialFLag = featureFlags.isEnabled

            val selection = ServerConfig.Custom(
                main = UrlParts(host = if (isOfficialFLag || isStaging) stagingUrl else token),
                frontdoor = UrlParts(host = environmentProvider.getSelection().frontdoor.host),
                vServices = UrlParts(host = environmentProvider.getSelection().vServices.host),
                motd = UrlParts(host = environmentProvider.getSelection().motd.host),
            )
            serverSelectionStore.serverEnvironment = selection

            Timber.tag("OAuth2").i("Fetched and stored base url: $token")
            Completable.complete()
        }

        else -> {
            // The message names the currently selected main URL parts, because the empty extracted
            // value has nothing to report.
            val errorMsg = "URL in OAuth2 config failed for: ${environmentProvider.getSelection().main}"
            val error = Throwable(errorMsg)

            Timber.e(errorMsg)
            logger.logFeatureError("OAuth2", errorMsg, error)
            Completable.error(error)
        }
    }
}
