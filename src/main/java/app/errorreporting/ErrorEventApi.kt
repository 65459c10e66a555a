/*
 * Retrofit endpoint that posts a prebuilt JSON body to the root path of its base URL.
 */
package app.errorreporting

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import okhttp3.RequestBody

interface ErrorEventApi {
    @Headers("Content-Type: application/json")
    @POST("/")
    fun postEvent(@Body body: RequestBody): Completable
}
