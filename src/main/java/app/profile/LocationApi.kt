/*
 * Retrofit declaration that fetches, as one list, the postal addresses recorded for an employee
 * identified by a GUID string.
 */
package app.profile

import features.profile.remote.PostalAddress
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface LocationApi {
    @GET("/v1/location/employee/{userGuid}") @Headers("Content-Type: application/json") fun getLocation(@Path("userGuid") userGuid: String): io.reactivex.rxjava3.core.Single<List<PostalAddress>>
}
