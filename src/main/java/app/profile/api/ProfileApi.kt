/*
 * Retrofit answers getProfile with a Single that emits the parsed EmployeeProfile, or errors when
 * the call fails.
 */
package app.profile.api

import features.profile.remote.EmployeeProfile
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

/**
 * The signed-in user's own profile, read at sign-in before the employee id is known.
 */
interface ProfileApi {

    @GET("employee/me/profile")
    fun getProfile(): Single<EmployeeProfile>
}
