/*
 * Builds an AppAuth AuthorizationService whose configuration accepts any installed browser for the
 * authorization flow and opens connections with the library's default connection builder; each
 * call returns a new service.
 */
package app.auth

import android.content.Context
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthorizationService
import net.openid.appauth.browser.AnyBrowserMatcher
import net.openid.appauth.connectivity.DefaultConnectionBuilder

/**
 * Builds the AppAuth authorization service.
 */
object AuthServiceProvider {

    @JvmStatic
    fun createAuthService(context: Context): AuthorizationService {
        val builder = AppAuthConfiguration.Builder()
        builder.setBrowserMatcher(AnyBrowserMatcher.INSTANCE)
        builder.setConnectionBuilder(DefaultConnectionBuilder.INSTANCE)
        return AuthorizationService(context, builder.build())
    }
}
