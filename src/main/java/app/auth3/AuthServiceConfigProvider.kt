package app.auth3

import android.net.Uri
import net.openid.appauth.AuthorizationServiceConfiguration
import reactive.Single

interface AuthServiceConfigProvider {
    fun fetchServiceConfig(uri: Uri): Single<AuthorizationServiceConfiguration>
}
