/*
 * Sends requests aimed at placeholder hosts to the hosts of the server environment stored at that
 * moment.
 */
package network.interceptors

import common.settings.ServerEnvironmentStore
import features.serverselection.domain.UrlParts
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The Retrofit base URLs name placeholder hosts (host.main, host.frontdoor, host.motd). Each request
 * to one of them is sent to the matching host of the server environment stored at that moment, so
 * a server change reaches requests without rebuilding the clients. Other hosts pass unchanged.
 */
class HostReplacementInterceptor @Inject constructor(
    private val store: ServerEnvironmentStore
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The store is read on every request, so a change to it applies from the next call on.
        val config = store.serverEnvironment
        val target: UrlParts = when (request.url.host) {
            "host.main" -> config.main
            "host.frontdoor" -> config.frontdoor
            "host.motd" -> config.motd
            else -> return chain.proceed(request)
        }
        // Only the scheme, host and port change; the path, query, headers and body stay, so a
        // request for /rota?week=2 keeps that path and query on the stored host. OkHttp throws
        // IllegalArgumentException for a port outside 1 to 65535.
        val url = request.url.newBuilder()
            .scheme(target.scheme)
            .host(target.host)
            .port(target.port)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
