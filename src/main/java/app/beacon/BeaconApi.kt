package app.beacon

import io.reactivex.rxjava3.core.Completable
import retrofit2.http.POST

/**
 * Beacon events: named usage events the server records for the user.
 */
interface BeaconApi {

    /**
     * Records that the user asked for call advice; the advice line's number then reaches the
     * dashboard through its message stream.
     */
    @POST("beacons/callAdvice")
    fun callAdviceEvent(): Completable
}
