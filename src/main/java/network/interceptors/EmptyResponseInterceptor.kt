/*
 * Rewrites successful responses that have no content into 200 responses whose body is an empty
 * JSON object.
 */
package network.interceptors

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * A successful response without content (204, 205 or an empty body) is given an empty JSON object
 * as body, so converters that expect JSON do not fail on end of input. A GET answered with 204 or
 * 205 found nothing and stays as it is: Retrofit gives an empty Maybe for it.
 */
object EmptyResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val body = response.body
        val noContent = response.code == 204 || response.code == 205
        // contentLength is -1 when the length is unknown, as with chunked bodies, so such a body
        // is not treated as empty.
        val empty = noContent || body?.contentLength() == 0L
        // For example, a DELETE answered with 204 is rewritten, a GET answered with 204 passes,
        // and a GET answered with 200 and zero length is rewritten; error codes always pass.
        if (!response.isSuccessful || !empty || (noContent && chain.request().method == "GET")) return response
        body?.close()
        // The code becomes 200 because Retrofit skips the converter for 204 and 205.
        return response.newBuilder()
            .code(200)
            .body("{}".toResponseBody("application/json".toMediaType()))
            .build()
    }
}
