/*
 * Answers OkHttp authentication challenges with Basic credentials obtained from the JVM-wide
 * java.net.Authenticator. A 407 response is treated as a proxy challenge and answered with
 * Proxy-Authorization; any other response is treated as a server challenge and answered with
 * Authorization. The retried request is built from the first Basic challenge for which credentials
 * are returned, and null means OkHttp does not retry.
 */
package net.lantatia

import java.io.IOException
import java.net.HttpURLConnection.HTTP_PROXY_AUTH
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Authenticator
import okhttp3.Credentials
import okhttp3.Dns
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class ProxyAuthenticator(private val dns: Dns = Dns.SYSTEM): Authenticator {
    /**
     * Without a proxy, the request host's first DNS result is used; otherwise, the address from
     * the proxy's own socket address is used.
     */
    @Throws(IOException::class)
    private fun resolveProxyAddress(proxy: Proxy, url: HttpUrl, dns: Dns)
            : InetAddress = when (proxy.type()) {
            Proxy.Type.DIRECT -> dns.lookup(url.host).first()
            else -> (proxy.address() as InetSocketAddress).address
        }

    @Throws(IOException::class)
    override fun authenticate(route: Route?, response: Response): Request? {
        val challenges = response.challenges()
        val request = response.request
        val url = request.url
        val usingProxy = response.code == HTTP_PROXY_AUTH

        var proxy = route?.proxy ?: Proxy.NO_PROXY
        // The route's DNS is preferred, falling back to the one given to the constructor.
        val dns = route?.address?.dns ?: this.dns

        // Non-Basic challenges are skipped, and the return inside the inline forEach leaves
        // authenticate itself, so the first challenge that yields credentials wins.
        challenges.forEach { challenge ->
            if (!"Basic".equals(challenge.scheme, ignoreCase = true)) return@forEach

            val auth = when {
                usingProxy -> (proxy.address() as InetSocketAddress).run {
                    java.net.Authenticator.requestPasswordAuthentication(hostName,
                            resolveProxyAddress(proxy, url, dns),
                            port, url.scheme, challenge.realm, challenge.scheme, url.toUrl(),
                            java.net.Authenticator.RequestorType.PROXY)
                }
                else -> java.net.Authenticator.requestPasswordAuthentication(url.host,
                        resolveProxyAddress(proxy, url, dns),
                        url.port, url.scheme, challenge.realm, challenge.scheme, url.toUrl(),
                        java.net.Authenticator.RequestorType.SERVER)
            }

            if (auth != null) {
                val str = if (usingProxy) "Proxy-Authorization" else "Authorization"

                return request.newBuilder()
                        .header(str, Credentials.basic(auth.userName,
                                String(auth.password), challenge.charset))
                        .build()
            }
        }
        return null
    }
}
