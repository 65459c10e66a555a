/*
 * Lets callers send feature feedback through an interface, which FeedbackSenderImpl backs with
 * FeedbackApi.
 */
package app.beacon

import common.analytics.beacons.data.UserFeedbackDto
import io.reactivex.rxjava3.core.Single

/**
 * Sends a user's feedback for one feature, named by its beacon; succeeds once the server has it.
 */
interface FeedbackSender {
    fun sendFeedback(beaconName: String, feedback: UserFeedbackDto): Single<Unit>
}
