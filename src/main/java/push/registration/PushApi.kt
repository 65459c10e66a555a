/*
 * Declares the Retrofit POST calls that register and remove a device for push notifications. Both
 * calls send the same DeviceRequest body.
 */
package push.registration

import com.google.gson.annotations.SerializedName
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.rxjava3.core.Completable

interface PushApi {

    @POST("account/notifications/register")
    fun registerDevice(@Body request: DeviceRequest): Completable

    @POST("account/notifications/remove")
    fun removeDevice(@Body request: DeviceRequest): Completable

    /**
     * Gson serializes this as mobileIdent and platform. platform defaults to Android, so callers
     * pass only the token.
     */
    class DeviceRequest(
            @SerializedName("mobileIdent")
            private val mobileIdent: String,
            @SerializedName("platform")
            private val platform: String = "Android"
    )
}
