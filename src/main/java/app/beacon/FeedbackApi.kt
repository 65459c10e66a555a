/*
 * Retrofit interface that posts a user's feedback body to the beacon path of one feature; the
 * Single succeeds with Unit.
 */
package app.beacon

import common.analytics.beacons.data.UserFeedbackDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Feedback that a user gives on one feature, filed under that feature's beacon name.
 */
interface FeedbackApi {

    @POST("beacons/{beaconName}/feedback")
    fun sendFeedback(@Path("beaconName") beaconName: String, @Body feedback: UserFeedbackDto): Single<Unit>
}
