/*
 * Forwards each call unchanged to FeedbackApi, adding no mapping, retries or error handling, so
 * failures reach the caller as the Single's error.
 */
package app.beacon

import common.analytics.beacons.data.UserFeedbackDto
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/**
 * Sends feedback straight to the server's beacon endpoint.
 */
class FeedbackSenderImpl @Inject constructor(
    private val api: FeedbackApi,
) : FeedbackSender {

    override fun sendFeedback(beaconName: String, feedback: UserFeedbackDto): Single<Unit> =
        api.sendFeedback(beaconName, feedback)
}
