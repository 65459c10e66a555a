/*
 * Text and beacon settings for the feedback popup, with scoring on by default.
 */
package common.ui

import features.rotas.rotaplus.shareable.TextCreator

data class FeedbackPopupConfig(
        val scoreQuestion: TextCreator,
        val lowScoreLabel: TextCreator,
        val highScoreLabel: TextCreator,
        val commentQuestion: TextCreator,
        val beaconName: String,
        val skipScoring: Boolean = false
) {
    companion object {
        /**
         * Builds a comment-only config: the three score texts are empty and skipScoring is true.
         */
        fun create(commentQuestion: TextCreator, beaconName: String) = FeedbackPopupConfig(TextCreator.empty(), TextCreator.empty(), TextCreator.empty(), commentQuestion, beaconName, true)
    }
}
