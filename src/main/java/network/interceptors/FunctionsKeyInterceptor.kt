/*
 * Adds a fixed x-functions-key header to every request made through this client.
 */
package network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the functions key that the labs functions host requires with every request.
 */
class FunctionsKeyInterceptor : Interceptor {

    /**
     * header() replaces any key already on the request, so a single value is sent.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("x-functions-key", FUNCTIONS_KEY).build())

    private companion object {
        /** Filled in per deployment, like the SAS token of the error-event collector. */
        const val FUNCTIONS_KEY = "<AZURE_FUNCTIONS_KEY>"
    }
}
