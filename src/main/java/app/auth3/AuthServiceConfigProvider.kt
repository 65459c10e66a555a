/*
 * Supplies an AppAuth authorization service configuration for a given URI as a Single.
 */
package app.auth3

import android.net.Uri
import net.openid.appauth.AuthorizationServiceConfiguration
import io.reactivex.rxjava3.core.Single

interface AuthServiceConfigProvider {
    fun fetchServiceConfig(uri: Uri): Single<AuthorizationServiceConfiguration>
}
