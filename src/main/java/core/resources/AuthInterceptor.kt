/*
 * Answers authentication challenges from OkHttp by fetching an access token and retrying the
 * request with a Bearer Authorization header. It gives up once the response chain reaches three.
 */
package core.resources

import app.auth3.AccessTokenProvider
import javax.inject.Inject
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber

class AuthInterceptor @Inject constructor(
    private val tokenProvider: AccessTokenProvider
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // The count includes this response. The first 401 gives 1, so after two retried 401s the
        // chain holds 3 and returning null stops retrying.
        if (countPriorResponses(response) >= 3) return null

        Timber.d("401 received! Refreshing access token...")

        // The lock makes concurrent challenges fetch tokens one at a time. Token errors become a
        // fallback value instead of being thrown.
        val token = synchronized(this) {
            tokenProvider.getAccessToken()
                .subscribeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { emptyOnError(it) }
                .blockingGet()
        }

        return addAuthorizationHeader(response, token)
    }

    private fun addAuthorizationHeader(
        request: Response,
        token: String
    ): Request {
        // header() replaces any earlier Authorization value rather than adding a second one.
        return request.request
            .newBuilder()
            .header("Authorization", "Bearer $token")
            .build()
    }

    private tailrec fun countPriorResponses(response: Response?, count: Int = 1): Int =
        if (response?.priorResponse == null) count
        else countPriorResponses(response.priorResponse, count + 1)

    private fun emptyOnError(e: Throwable): String {
        return ""
    }
}
