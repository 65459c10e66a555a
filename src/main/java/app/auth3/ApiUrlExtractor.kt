package app.auth3

import reactive.Single

/**
 * Reads the API address from an access token.
 */
interface ApiUrlExtractor {
    fun extractApiUrl(accessToken: String): Single<String>
}
