/*
 * Connection factory handed to AppAuth; it opens HttpURLConnections with fixed timeouts and no
 * automatic redirects.
 */
package network

import android.net.Uri
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import net.openid.appauth.connectivity.ConnectionBuilder

/**
 * Opens the connections AppAuth uses for discovery and token calls. Unlike AppAuth's default
 * builder it accepts http as well as https, so the configured server decides the scheme.
 */
object AppConnectionBuilder : ConnectionBuilder {

    /**
     * 15 seconds to connect and 10 to read, stored as 15000 and 10000 milliseconds.
     */
    private val CONNECT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(15).toInt()
    private val READ_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(10).toInt()

    override fun openConnection(uri: Uri): HttpURLConnection {
        // Any other scheme, such as file, throws IllegalArgumentException with the URI in its
        // message.
        require(uri.scheme == "http" || uri.scheme == "https") { "Only http(s) URIs are supported: $uri" }
        val connection = URL(uri.toString()).openConnection() as HttpURLConnection
        connection.connectTimeout = CONNECT_TIMEOUT_MS
        connection.readTimeout = READ_TIMEOUT_MS
        // A redirect answer reaches AppAuth as it is rather than being followed.
        connection.instanceFollowRedirects = false
        return connection
    }
}
