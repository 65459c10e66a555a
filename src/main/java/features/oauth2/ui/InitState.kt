/*
 * Pairs the stored authorization flag with whether the running app version is supported.
 */
package features.oauth2.ui

data class InitState(
    val accessTokenIsValid: Boolean,
    val isVersionSupported: Boolean
) {
    override fun toString(): String =
        "InitViewModel(accessTokenIsValid=$accessTokenIsValid, isVersionSupported=$isVersionSupported)"
}
