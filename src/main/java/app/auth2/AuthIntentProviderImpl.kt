package app.auth2

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.auth.AuthServiceProvider
import app.auth3.TokenRequestProvider
import javax.inject.Inject
import net.openid.appauth.d_2
import v8.p_2

class AuthIntentProviderImpl @Inject constructor(
    val context: Context,
    private val authRequestBuilder: TokenRequestProvider,
) : AuthIntentProvider {

    override fun buildAuthIntent(): p_2<Intent> = authRequestBuilder
        .getTokenRequest()
        .l { request -> createAuthIntent(request) }


    private fun createAuthIntent(request: d_2): p_2<Intent> {
        // The redirect URI must open an activity in this app, or the auth result could never come
        // back.
        if (canHandleRedirect(request.g)) {
            val authService = AuthServiceProvider.createAuthService(context)
            val intent = authService.d(request, authService.b(request.h()).build())
            // The service is disposed once the intent exists, since the intent stands alone.
            authService.c()
            return p_2.q(intent)
        }

        return p_2.j(
            Throwable(
                "redirect_uri is not handled by any activity in this app!\n        |Ensure that the appAuthRedirectScheme in your build.gradle.kts file is correctly configured,\n        |or that an appropriate intent filter exists in your app manifest."
            )
        )
    }

    /**
     * Restricting the query to this package means other apps' handlers do not count.
     */
    private fun canHandleRedirect(uri: Uri): Boolean {
        val redirectIntent = Intent()
        redirectIntent.setPackage(context.packageName)
        redirectIntent.action = Intent.ACTION_VIEW
        redirectIntent.addCategory(Intent.CATEGORY_BROWSABLE)
        redirectIntent.setData(uri)
        return context.packageManager.queryIntentActivities(redirectIntent, 0).isNotEmpty()
    }

}
