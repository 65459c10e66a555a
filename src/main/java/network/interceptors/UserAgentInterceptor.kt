/*
 * Sets one User-Agent string, built once per interceptor, on every request.
 */
package network.interceptors

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Names the app, its version and the device in the User-Agent of every request.
 */
class UserAgentInterceptor : Interceptor {

    /**
     * Reads the Build fields at construction, giving the app name, /4.47.0 and then a part such as
     * (Android 14; maker model).
     */
    private val userAgent =
        "Cyrevel-Android/$APP_VERSION (Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})"

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())

    private companion object {
        /** The version the other reports of this build name (feedback, error events). */
        const val APP_VERSION = "4.47.0"
    }
}
