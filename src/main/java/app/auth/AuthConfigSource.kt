package app.auth

import app.result.ProfileResult
import io.reactivex.rxjava3.core.Single

/**
 * Supplies the profile used for auth configuration.
 */
interface AuthConfigSource {
    fun getConfig(): Single<ProfileResult>

}
