package appversion

/**
 * This installation's build number (version code) and version name, both as strings.
 */
data class AppVersion(
    val buildNumber: String,
    val appVersion: String
)
