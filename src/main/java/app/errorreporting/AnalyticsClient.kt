/*
 * Sends one event built from a parameter map, optionally with a server configuration and
 * timestamp.
 */
package app.errorreporting

import features.serverselection.domain.ServerConfig
import java.time.Instant
import io.reactivex.rxjava3.core.Completable

interface AnalyticsClient {
    fun sendEvent(
        params: Map<String, Any?>,
        serverConfig: ServerConfig?,
        timestamp: Instant? = null,
    ): Completable
}
