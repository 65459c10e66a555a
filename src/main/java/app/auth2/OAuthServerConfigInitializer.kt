package app.auth2

import app.analytics.ErrorLogger
import app.auth3.ApiUrlExtractor
import app.serverselection.sources.ServerSelectionSource
import common.settings.TokenStore
import featureflags.FeatureFlags
import features.serverselection.domain.ServerConfig
import features.serverselection.domain.UrlParts
import javax.inject.Inject
import serverconfig.SchedulerProvider
import v8.a_2

/**
 * Configures the application server based on app settings.
 */
class OAuthServerConfigInitializer @Inject constructor(
    private val settings: TokenStore,
    private val serverSelectionStore: SchedulerProvider,
    private val logger: ErrorLogger,
    private val environmentProvider: ServerSelectionSource,
    private val urlFetcher: ApiUrlExtractor,
) : ServerConfigInitializer {

    override fun initServerConfig(): a_2 {
       return urlFetcher.extractApiUrl(settings.getToken())
            .m { token ->
                applyServerUrl(token)
            }
    }

    /**
     * An empty extracted URL fails the completable and logs an error; nothing is stored.
     */
    private fun applyServerUrl(token: String): a_2 = when {
        token.isNotEmpty() -> {
            // compares this build's type ("release") with the E2E build type
            val isStaging = "release" == "debugE2E"
            // Not staging, so this is the host of the current environment selection.
            val stagingUrl = if (isStaging) ServerConfig.Staging.main.host else environmentProvider.getSelection().main.host
            val isOfficialFLag = FeatureFlags.isEnabled(environmentProvider.getSelection())

            val selection = ServerConfig.Custom(
                main = UrlParts(host = if (isOfficialFLag || isStaging) stagingUrl else token),
                frontdoor = UrlParts(host = environmentProvider.getSelection().frontdoor.host),
                services = UrlParts(host = environmentProvider.getSelection().vServices.host),
                motd = UrlParts(host = environmentProvider.getSelection().motd.host),
            )
            // Stored before completing, so later callers see the new config.
            serverSelectionStore.setServerConfig(selection)

            oa.a_2.h("OAuth2").i("Fetched and stored base url: $token")
            a_2.g()
        }

        else -> {
            val errorMsg = "URL in OAuth2 config failed for: ${environmentProvider.getSelection().main}"
            val error = Throwable(errorMsg)

            oa.a_2.c(errorMsg)
            logger.logFeatureError("OAuth2", errorMsg, error)
            a_2.s(error)
        }
    }
}
