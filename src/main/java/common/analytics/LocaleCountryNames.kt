/*
 * Maps lowercase language-region tags to country display names, so "en-gb" gives "UK". Any other
 * tag, or one cased differently, is not in the map.
 */
package common.analytics

object LocaleCountryNames {
    val localeCountryNames = mapOf(
        "en-gb" to "UK",
        "en-ca" to "Canada",
        "en-ie" to "Ireland",
        "en-au" to "Australia",
        "en-nz" to "New Zealand"
    )
}
