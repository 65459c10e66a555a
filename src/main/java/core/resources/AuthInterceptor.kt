package core.resources

import app.auth3.AccessTokenProvider
import javax.inject.Inject
import okhttp3.a0_2
import okhttp3.c0_2
import okhttp3.y_2

class AuthInterceptor @Inject constructor(
    private val tokenProvider: AccessTokenProvider
) : okhttp3.b {

    override fun a(route: c0_2?, response: a0_2): y_2? {
        // Gives up after three responses in the chain, so a token that keeps being rejected cannot
        // loop forever.
        if (countPriorResponses(response) >= 3) return null

        oa.a_2.f("401 received! Refreshing access token...")

        // Synchronized so that concurrent 401s refresh the token one at a time.
        val token = synchronized(this) {
            tokenProvider.accessToken
                .w(c9.a_2.c())
                .t { emptyOnError(it) }
                .b()
        }

        return addAuthorizationHeader(response, token)
    }

    private fun addAuthorizationHeader(
        request: a0_2,
        token: String
    ): y_2 {
        return request.i0()
            .h()
            .b("Authorization", "Bearer $token")
            .a()
    }

    /**
     * Counts this response plus each prior one; a first 401 gives 1.
     */
    private tailrec fun countPriorResponses(response: a0_2?, count: Int = 1): Int =
        if (response?.S() == null) count
        else countPriorResponses(response.S(), count + 1)

    private fun emptyOnError(e: Throwable): String {
        return ""
    }
}
