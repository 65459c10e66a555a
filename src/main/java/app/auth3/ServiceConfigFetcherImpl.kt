/*
 * Wraps AppAuth's asynchronous configuration fetch in a Single. A failure is logged under the
 * OAuth2 tag and emitted as an error; otherwise the parsed configuration is emitted.
 */
package app.auth3

import android.net.Uri
import app.analytics.ErrorLogger
import javax.inject.Inject
import net.openid.appauth.AuthorizationServiceConfiguration
import network.AppConnectionBuilder
import io.reactivex.rxjava3.core.Single

class ServiceConfigFetcherImpl @Inject constructor(
    private val logger: ErrorLogger
) : ServiceConfigFetcher {

    override fun fetchServiceConfig(uri: Uri) = Single.create<AuthorizationServiceConfiguration> { emitter ->
        AuthorizationServiceConfiguration.fetchFromUrl(uri, { config, exception ->
            if (exception != null) {
                logger.logFeatureFailure("OAuth2", exception)
                emitter.onError(exception)
            } else {
                emitter.onSuccess(config!!)
            }
        }, AppConnectionBuilder)
    }
}
