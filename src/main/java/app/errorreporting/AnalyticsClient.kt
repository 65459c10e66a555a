package app.errorreporting

import features.serverselection.domain.ServerConfig
import java.time.Instant
import v8.a_2

/**
 * Sends one event per call; a null serverConfig is reported as environment "undefined" by
 * ErrorEventSenderImpl.
 */
interface AnalyticsClient {
    fun sendEvent(
        params: Map<String, Any?>,
        serverConfig: ServerConfig?,
        timestamp: Instant? = null,
    ): a_2
}
