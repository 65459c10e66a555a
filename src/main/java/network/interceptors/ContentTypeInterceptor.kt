/*
 * Adds a JSON content type header to each outgoing request.
 */
package network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks every request as JSON; the log collector rejects events sent without this header.
 */
class ContentTypeInterceptor : Interceptor {

    /**
     * header() replaces any earlier Content-Type rather than adding a second one.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Content-Type", "application/json").build())
}
