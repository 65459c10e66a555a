package app.errorreporting

import retrofit2.http.Headers
import retrofit2.http.POST
import okhttp3.RequestBody

/**
 * Receives the serialized JSONObject built by ErrorEventSenderImpl as its request body.
 */
interface ErrorEventApi {
    @Headers("Content-Type: application/json")
    @POST("/")
    fun postEvent(@na.a_2 body: RequestBody): v8.a_2
}
