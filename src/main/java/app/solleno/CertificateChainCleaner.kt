package app.solleno

import java.security.cert.Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

/** Maps a certificate chain to a clean chain of trusted CAs. */
abstract class CertificateChainCleaner : Any() {

    /**
     * Returns a clean chain for `chain`: its first certificate followed by the certificates
     * that signed it, up to a trusted CA.
     *
     * @param chain a certificate chain to clean up.
     * @param hostname the domain name for `chain` as returned from a server.
     *
     * @return a certificate chain ending in a trusted CA.
     * @throws javax.net.ssl.SSLPeerUnverifiedException if no trusted chain could be found.
     */
    @Throws(SSLPeerUnverifiedException::class)
    abstract fun clean(chain: List<Certificate>, hostname: String): List<Certificate>

    companion object {
        // Trusts the CAs the trust manager accepts, as OkHttp's platform default does.
        fun get(trustManager: X509TrustManager): CertificateChainCleaner {
            return BasicCertificateChainCleaner(BasicTrustRootIndex(*trustManager.acceptedIssuers))
        }
    }
}
