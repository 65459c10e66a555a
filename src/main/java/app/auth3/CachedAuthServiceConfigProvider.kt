/*
 * Returns the service configuration already held in the stored auth state, and calls the fetcher
 * only when the state has none.
 */
package app.auth3

import android.net.Uri
import app.auth.state.AuthStateStore
import javax.inject.Inject
import net.openid.appauth.AuthorizationServiceConfiguration
import io.reactivex.rxjava3.core.Single

class CachedAuthServiceConfigProvider @Inject constructor(
    private val authState: AuthStateStore,
    private val fetcher: ServiceConfigFetcher
) : AuthServiceConfigProvider {

    override fun fetchServiceConfig(uri: Uri): Single<AuthorizationServiceConfiguration> {
        // A cached configuration is returned even if a different uri is passed. A fetched result
        // is not written back to the auth state here.
        return if (authState.current.authorizationServiceConfiguration != null) {
            Single.just<AuthorizationServiceConfiguration>(authState.current.authorizationServiceConfiguration!!)
        } else {
            fetcher.fetchServiceConfig(uri)
        }
    }
}
