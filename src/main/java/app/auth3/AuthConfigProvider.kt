package app.auth3

import app.auth.OAuth2LocalConfig
import reactive.Single

/**
 * Supplies the local OAuth2 config.
 */
interface AuthConfigProvider {
    val authConfig: Single<OAuth2LocalConfig>
}
