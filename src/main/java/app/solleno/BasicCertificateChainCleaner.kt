package app.solleno

import java.security.GeneralSecurityException
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.ArrayDeque
import java.util.Deque
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * A certificate chain cleaner that builds a chain from the peer's certificates up to a
 * certificate found in [trustRootIndex].
 */
class BasicCertificateChainCleaner(private val trustRootIndex: TrustRootIndex) : CertificateChainCleaner() {
    /**
     * The cheap name comparison runs first, so verify is only attempted on a matching issuer; any
     * verification failure counts as not signed.
     */
    private fun isSignedBy(certificate: X509Certificate, ca: X509Certificate): Boolean {
        if (certificate.issuerDN != ca.subjectDN) {
            return false
        }

        try {
            certificate.verify(ca.publicKey)
            return true
        } catch (e: GeneralSecurityException) {
            return false
        }
    }

    /**
     * @param chain a chain of certificates, starting with the one to be validated.
     */
    @Throws(SSLPeerUnverifiedException::class)
    override fun clean(chain: List<Certificate>, hostname: String): List<Certificate> {
        // Copy into a deque so each signer can be removed once used; the caller's list is never
        // modified. An empty chain makes removeFirst throw NoSuchElementException.
        val queue: Deque<Certificate> = ArrayDeque(chain)
        val result: MutableList<Certificate> = ArrayList()
        // The certificate being validated always stays first in the result.
        result.add(queue.removeFirst())
        var foundTrustedRoot = false

        // At most 9 steps, each adding at most one certificate, so the result never passes 10
        // certificates before giving up.
        repeat(9) {
            val toVerify = result[result.size - 1]

            // If this cert has been signed by a trusted cert, use that. Add the trusted certificate to
            // the end of the chain unless it's already present. (That would happen if the first
            // certificate in the chain is itself a self-signed and trusted CA.)
            val trustedCert = trustRootIndex.findIssuerCertificate(toVerify as X509Certificate)
            if (trustedCert != null) {
                // When the first certificate is itself the trusted one, it is not added a second
                // time.
                if (result.size > 1 || toVerify != trustedCert) {
                    result.add(trustedCert)
                }
                // Only a self-signed trusted certificate ends the walk; a trusted intermediate
                // lets the next step try to extend past it.
                if (isSignedBy(trustedCert, trustedCert)) {
                    return result // The self-signed cert is a root CA. We're done.
                }
                foundTrustedRoot = true
                // The next step verifies the trusted certificate just appended.
                return@repeat
            }

            // Search for the certificate in the chain that signed this certificate. This is typically
            // the next element in the chain, but it could be any element.
            val i = queue.iterator()
            while (i.hasNext()) {
                val signingCert = i.next() as X509Certificate
                if (isSignedBy(toVerify, signingCert)) {
                    // Removing the signer means no certificate can be used twice, so loops in the
                    // chain cannot repeat.
                    i.remove()
                    result.add(signingCert)
                    return@repeat
                }
            }

            // No signing cert found in the chain. If a trusted cert was already found, the chain
            // built so far is accepted.
            if (foundTrustedRoot) {
                // A chain that reached a trusted certificate is accepted even without a
                // self-signed root.
                return result
            }

            // There's no valid next certificate available, and we haven't reached a trusted cert yet.
            throw SSLPeerUnverifiedException("Failed to find a trusted cert that signed $toVerify")
        }

        // If we hit here, the chain is 9 certificates of intermediates with no root.
        throw SSLPeerUnverifiedException("Certificate chain too long: $result")
    }

    /**
     * Two cleaners are equal exactly when their trust indexes are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other === this ||
            other is BasicCertificateChainCleaner && other.trustRootIndex == trustRootIndex
    }

    override fun hashCode(): Int {
        return trustRootIndex.hashCode()
    }

    companion object
}
