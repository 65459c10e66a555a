/*
 * Turns a parameter map into a JSON error event and posts it through ErrorEventApi, delivering the
 * result on the Android main thread. sendEvent fixes the timestamp and builds the event.
 * buildErrorEvent wraps the fixed envelope fields around a payload. buildPayload starts from the
 * user id and version code, then merges the caller's params. The logged-in user id is read from
 * preferences on every send.
 */
package app.errorreporting

import app.util3.JsonHelpers
import common.settings.AppPreferences
import features.serverselection.domain.ServerConfig
import java.time.Instant
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable

@Singleton
class ErrorEventSenderImpl @Inject constructor(
    private val api: ErrorEventApi,
    private val settings: AppPreferences,
) : AnalyticsClient {

    override fun sendEvent(
        params: Map<String, Any?>,
        serverConfig: ServerConfig?,
        timestamp: Instant?,
    ): Completable {

        // Instant.now() runs when sendEvent is called, not when the returned Completable is
        // subscribed.
        val instant = timestamp ?: Instant.now()

        val eventJson = buildErrorEvent(params, serverConfig, instant)

        // observeOn changes only where completion or an error is delivered, not where the request
        // is subscribed.
        return api.postEvent(JsonHelpers.toJsonRequestBody(eventJson))
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Shape of the event
     *
     * {
     *   "token": "...",
     *   "platform": "android",
     *   "@timestamp": "<ISO-8601 instant>",
     *   "environment": "<server host or undefined>",
     *   "type": "android_fundamental_error",
     *   "payload": {
     *      // userId, versionCode and the given params
     *    }
     * }
     */
    private fun buildErrorEvent(params: Map<String, Any?>, serverConfig: ServerConfig?, instant: Instant) =
        JSONObject().apply {
            put("token", "<AZURE_SAS_TOKEN>")
            put("platform", "android")
            put("@timestamp", instant.toString())
            // Falls back to "undefined" when serverConfig or any later step of the chain is null.
            put("environment", serverConfig?.main?.host ?: "undefined")
            put("type", "android_fundamental_error")
            put("payload", buildPayload(params))
        }

    private fun buildClientInfo() = JSONObject().apply {
        put("userId", settings.loggedInUserId.toString())
        put("versionCode", 4047001)
    }

    /**
     * The caller's params go into the same object after userId and versionCode are set.
     */
    private fun buildPayload(params: Map<String, Any?>) = buildClientInfo().also { json ->
        JsonHelpers.putAllFromMap(json, params)
    }

    companion object
}
