/*
 * Classifies throwables from Retrofit, AppAuth and java.net into unauthorized, forbidden,
 * host-unreachable and general network failures.
 */
package app.util3

import net.openid.appauth.AuthorizationException
import retrofit2.HttpException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * HTTP 401 or 405, or an AppAuth error of "invalid_grant", counts as unauthorized.
 */
val Throwable.isUnauthorized: Boolean
    get() = when (this) {
        is HttpException -> code() == 401 || code() == 405
        is AuthorizationException -> error == "invalid_grant"
        else -> false
    }

val Throwable.isForbidden: Boolean get() = this is HttpException && code() == 403

val Throwable.isHostUnreachable: Boolean get() = this is UnknownHostException && message.orEmpty().contains("host.main")

/**
 * SocketTimeoutException is listed on its own because it is not a SocketException subclass.
 */
val Throwable.isNetworkError: Boolean
    get() = this is UnknownHostException || this is SocketException || this is SocketTimeoutException
