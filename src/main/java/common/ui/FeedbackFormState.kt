/*
 * Holds the feedback form's mutable answers and packs them into a UserFeedbackDto.
 */
package common.ui

import common.analytics.beacons.data.UserFeedbackDto

internal class FeedbackFormState {
    var score = -1

    var comment: String? = null

    var contact: String? = null

    /**
     * A null comment becomes an empty string; contact stays nullable.
     */
    fun toDto() = UserFeedbackDto(score, comment.orEmpty(), contact)
}
