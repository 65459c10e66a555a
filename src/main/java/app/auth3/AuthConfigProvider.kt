/*
 * Exposes the local OAuth2 configuration asynchronously through a Single-typed property.
 */
package app.auth3

import app.auth.OAuth2LocalConfig
import io.reactivex.rxjava3.core.Single

interface AuthConfigProvider {
    val authConfig: Single<OAuth2LocalConfig>
}
