package app.solleno

import java.security.cert.X509Certificate

/**
 * Finds, among trusted CA certificates, the one that issued a given certificate.
 */
interface TrustRootIndex {
    /** Returns the trusted CA certificate that signed [certificate], or null if none did. */
    fun findIssuerCertificate(certificate: X509Certificate): X509Certificate?
}
