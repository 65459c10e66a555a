package app.auth

import profile.ProfileResult
import v8.p_2

/**
 * Supplies the profile used for auth configuration, possibly null.
 */
interface AuthConfigSource {
    fun getConfig(): p_2<ProfileResult?>

}
