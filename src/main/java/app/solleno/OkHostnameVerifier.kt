package app.solleno

import java.security.cert.Certificate
import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import java.util.Locale
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession
import okhttp3.internal.canParseAsIpAddress
import okhttp3.internal.toCanonicalHost

/**
 * Verifies that the host name used for a connection matches the subject alternative names
 * of the server's certificate.
 */
object OkHostnameVerifier : HostnameVerifier {

    fun getAllSubjectAltNames(certificate: X509Certificate): List<String> {
        // 7 and 2 are the X.509 GeneralName tags for iPAddress and dNSName; IP names come first.
        val ipAltNames = getSubjectAltNames(certificate, 7)
        val dnsAltNames = getSubjectAltNames(certificate, 2)
        return ipAltNames + dnsAltNames
    }

    private fun getSubjectAltNames(certificate: X509Certificate, type: Int): List<String> {
        val result = mutableListOf<String>()
        try {
            val subjectAltNames = certificate.subjectAlternativeNames ?: return emptyList()
            for (subjectAltName in subjectAltNames) {
                // Entries missing a type or value are skipped.
                if (subjectAltName == null || subjectAltName.size < 2) continue
                if (subjectAltName[0] != type) continue
                val altName = subjectAltName[1] ?: continue
                result += altName as String
            }
            return result
        } catch (e: CertificateParsingException) {
            // ignore, no subject alternative names, thus no match
            return emptyList()
        }
    }

    /**
     * Returns true if [host] matches the DNS name [pattern].
     */
    private fun matchesWildcardHost(host: String?, pattern: String?): Boolean {
        // Empty names, a leading dot or an empty trailing label never match.
        if (host.isNullOrEmpty() || host.startsWith(".") || host.endsWith(
                "..",
            )
        ) return false
        if (pattern.isNullOrEmpty() || pattern.startsWith(".") ||
            pattern.endsWith("..")
        ) {
            return false
        }

        // Absolute hosts with a trailing '.' are allowed; both sides are compared in that form.
        var host = host
        // Adding a trailing dot makes "example.com" and "example.com." compare equal.
        if (!host.endsWith(".")) {
            host += "."
        }

        var pattern = pattern
        if (!pattern.endsWith(".")) {
            pattern += "."
        }

        // Only ASCII patterns can match.
        if (!pattern.isAsciiOnly()) {
            return false
        }

        // Patterns are compared in lower case.
        pattern = pattern.lowercase(Locale.US)
        // Only the pattern is lowercased here; verifyDnsName lowercases the host before calling.
        if (!pattern.contains("*")) {
            return host == pattern
        }

        // Only a single leading "*." wildcard is supported.
        if (!pattern.startsWith("*.") || pattern.indexOf('*', 1) != -1) {
            return false
        }

        // The host must be at least as long as the pattern.
        if (host.length < pattern.length) {
            return false
        }

        // "*." alone matches no host.
        if (pattern == "*.") {
            return false
        }

        // "*.example.com." -> ".example.com."
        val suffix = pattern.substring(1)
        // "*.example.com." does not match the bare "example.com.", which the length check already
        // rejects.
        if (!host.endsWith(suffix)) {
            return false
        }

        // prefixLength is number of chars at the start of the host that are not part of the
        // wildcard match.
        val prefixLength = host.length - suffix.length

        // The wildcard must cover exactly one label, so its part of the host may not contain a '.'.
        if (prefixLength > 0 && host.lastIndexOf('.', prefixLength - 1) != -1) {
            return false
        }

        return true
    }

    private fun String.isAsciiOnly(): Boolean = all { it.code < 0x80 }

    private fun verifyDnsName(host: String, certificate: X509Certificate): Boolean {
        val lowerCaseHost = host.lowercase(Locale.US)
        val altNames = getSubjectAltNames(certificate, 2)
        // Without DNS alt names the check fails; the subject common name is never consulted.
        if (altNames.isNotEmpty()) {
            for (element in altNames) {
                if (matchesWildcardHost(lowerCaseHost, element)) {
                    return true
                }
            }
            return false
        }

        // Nothing to match
        return false
    }

    private fun verifyIpAddress(host: String, certificate: X509Certificate): Boolean {
        val inetAddress = host.toCanonicalHost()
        val altNames = getSubjectAltNames(certificate, 7)
        if (altNames.isNotEmpty()) {
            for (element in altNames) {
                // Host and each IP alt name pass through the same call, so comparison is between
                // the converted values, not the raw strings.
                if (inetAddress == element.toCanonicalHost()) {
                    return true
                }
            }
            return false
        }

        // Nothing to match
        return false
    }

    fun verifyHost(host: String, certificate: X509Certificate): Boolean {
        // A host taking the IP branch is never compared with DNS names, and the reverse.
        return if (host.canParseAsIpAddress()) {
            verifyIpAddress(host, certificate)
        } else {
            verifyDnsName(host, certificate)
        }
    }

    override fun verify(hostname: String, session: SSLSession): Boolean {
        return try {
            val certs: Array<Certificate> = session.peerCertificates
            // Only the first peer certificate is checked. Only SSLException maps to false; other
            // exceptions, such as an empty array, propagate.
            val x509 = certs[0] as X509Certificate
            verifyHost(hostname, x509)
        } catch (e: SSLException) {
            false
        }
    }
}
