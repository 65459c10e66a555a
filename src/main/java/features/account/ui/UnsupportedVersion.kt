package features.account.ui

/**
 * Raised when the installed app version is below the minimum the server supports.
 */
class UnsupportedVersion : Exception("This version of the app is no longer supported")
