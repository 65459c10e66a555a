/*
 * Groups trusted CA certificates by subject so that an issuer lookup scans only the certificates
 * whose subject equals the given certificate's issuer. It returns the first of them whose public
 * key verifies the certificate's signature.
 */
package app.solleno

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

/**
 * Trusted CA certificates indexed by subject, used to find the certificate that issued
 * a given certificate.
 */
class BasicTrustRootIndex(vararg caCerts: X509Certificate) : TrustRootIndex {
    /**
     * Holds a set per subject, because several CAs can share one subject name.
     */
    private val certsBySubject = mutableMapOf<X500Principal, MutableSet<X509Certificate>>()

    init {
        for (caCert in caCerts) {
            val subject = caCert.subjectX500Principal
            val subjectCerts = certsBySubject.getOrPut(subject) {
                mutableSetOf()
            }
            subjectCerts.add(caCert)
        }
    }

    override fun findIssuerCertificate(certificate: X509Certificate): X509Certificate? {
        return certsBySubject[certificate.issuerX500Principal]
            ?.firstOrNull {
                // Any exception from verify skips that candidate; if no candidate passes, the
                // result is null.
                try {
                    certificate.verify(it.publicKey)
                    true
                } catch (e: Exception) {
                    false
                }
            }
    }

    /**
     * Compares the grouped sets, so two indexes built from the same certificates in any order are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return other === this ||
            other is BasicTrustRootIndex &&
            other.certsBySubject == certsBySubject
    }

    override fun hashCode(): Int {
        return certsBySubject.hashCode()
    }
}
