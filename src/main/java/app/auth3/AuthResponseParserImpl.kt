/*
 * Reads an AppAuth authorization response out of an Intent. When the response extra is present it
 * emits the response. Otherwise it logs a feature error under the OAuth2 tag and fails the Single.
 */
package app.auth3

import android.content.Intent
import app.analytics.ErrorLogger
import javax.inject.Inject
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import io.reactivex.rxjava3.core.Single

class AuthResponseParserImpl @Inject constructor(
    private val logger: ErrorLogger
) : AuthResponseParser {

    override fun parseAuthResponse(intent: Intent): Single<AuthorizationResponse> {
        // The checked key is the extra name under which AppAuth's AuthorizationResponse stores
        // itself in an Intent. Its presence is taken as enough for fromIntent to return non-null,
        // hence the assertion.
        return if (intent.hasExtra("net.openid.appauth.AuthorizationResponse")) {
            Single.just<AuthorizationResponse>(AuthorizationResponse.fromIntent(intent)!!)
        } else {
            // This log entry is written on every failure path with the same message, whether or
            // not the intent carries an AppAuth error.
            logger.logFeatureError(
                TAG_OAUTH2,
                "Failed to extract response",
                Throwable("Failed to extract information from Intent")
            )
            // Logged first, then failed with the exception the intent carries, if any.
            Single.error<AuthorizationResponse>(AuthorizationException.fromIntent(intent) ?: Throwable("No authorization response in Intent"))
        }
    }

    companion object AuthResponseParserCompanion {
        private const val TAG_OAUTH2 = "OAuth2"
    }
}
