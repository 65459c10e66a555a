package app.auth3

import reactive.Single

/**
 * Provides a valid access token.
 */
interface AccessTokenProvider {
    fun getAccessToken(): Single<String>
}
