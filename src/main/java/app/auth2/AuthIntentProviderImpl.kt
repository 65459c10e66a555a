/*
 * Builds the Intent that starts the OpenID authorization flow. It first takes an authorization
 * request from the token request provider and checks that an activity in this app can receive its
 * redirect URI. Only then does a short-lived authorization service produce a Custom Tabs request
 * intent; with no matching activity the Single fails with a configuration error.
 */
package app.auth2

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.auth.AuthServiceProvider
import app.auth3.TokenRequestProvider
import javax.inject.Inject
import net.openid.appauth.AuthorizationRequest
import io.reactivex.rxjava3.core.Single

class AuthIntentProviderImpl @Inject constructor(
    val context: Context,
    private val authRequestBuilder: TokenRequestProvider,
) : AuthIntentProvider {

    override fun buildAuthIntent(): Single<Intent> = authRequestBuilder
        .getTokenRequest()
        .flatMap { request -> createAuthIntent(request) }


    private fun createAuthIntent(request: AuthorizationRequest): Single<Intent> {
        if (canHandleRedirect(request.redirectUri)) {
            val authService = AuthServiceProvider.createAuthService(context)
            val intent = authService.getAuthorizationRequestIntent(request, authService.createCustomTabsIntentBuilder(request.toUri()).build())
            // The service is disposed as soon as the intent exists, since only the intent leaves
            // this method.
            authService.dispose()
            return Single.just(intent)
        }

        return Single.error(
            Throwable(
                "redirect_uri is not handled by any activity in this app!\n        |Ensure that the appAuthRedirectScheme in your build.gradle.kts file is correctly configured,\n        |or that an appropriate intent filter exists in your app manifest."
            )
        )
    }

    private fun canHandleRedirect(uri: Uri): Boolean {
        val redirectIntent = Intent()
        redirectIntent.setPackage(context.packageName)
        redirectIntent.action = Intent.ACTION_VIEW
        redirectIntent.addCategory(Intent.CATEGORY_BROWSABLE)
        redirectIntent.setData(uri)
        // Restricting the query to this package with ACTION_VIEW and BROWSABLE matches only this
        // app's own redirect handlers; an empty list means the redirect has nowhere to land.
        return context.packageManager.queryIntentActivities(redirectIntent, 0).isNotEmpty()
    }

}
