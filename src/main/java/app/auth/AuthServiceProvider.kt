package app.auth

import android.content.Context
import net.openid.appauth.f_2

/**
 * Builds the AppAuth authorization service.
 */
object AuthServiceProvider {

    @JvmStatic
    fun createAuthService(context: Context): f_2 {
        // Builds the AppAuth configuration step by step; the built result is passed into the
        // service constructor.
        val builder = u9.a_2.b()
        builder.b(v9.a_2.a)
        builder.c(w9.b.a)
        return f_2(context, builder.a())
    }
}
