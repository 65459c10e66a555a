/*
 * Fetches an AppAuth authorization service configuration from a URI, delivered as a Single.
 */
package app.auth3

import android.net.Uri
import net.openid.appauth.AuthorizationServiceConfiguration
import io.reactivex.rxjava3.core.Single

interface ServiceConfigFetcher {
    fun fetchServiceConfig(uri: Uri): Single<AuthorizationServiceConfiguration>
}
