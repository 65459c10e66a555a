package app.errorreporting

import na.k_2
import na.o_2
import okhttp3.z_2

/**
 * Receives the serialized JSONObject built by ErrorEventSenderImpl as its request body.
 */
interface ErrorEventApi {
    @k_2("Content-Type: application/json")
    @o_2("/")
    fun postEvent(@na.a_2 body: z_2): v8.a_2
}
