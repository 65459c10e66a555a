package features.oauth2.ui

/**
 * Build number and version name from the server page, both kept as strings.
 */
class VersionInfo(
    val buildNumber: String,
    val appVersion: String
)
