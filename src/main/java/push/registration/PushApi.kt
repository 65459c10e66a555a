package push.registration

import f4.SerializedName
import na.Body
import na.POST
import v8.Completable

interface PushApi {

    @POST("account/notifications/register")
    fun registerDevice(@Body request: DeviceRequest): Completable

    @POST("account/notifications/remove")
    fun removeDevice(@Body request: DeviceRequest): Completable

    /**
     * Platform defaults to "Android", so callers only pass the token.
     */
    class DeviceRequest(
            @SerializedName("mobileIdent")
            private val mobileIdent: String,
            @SerializedName("platform")
            private val platform: String = "Android"
    )
}
