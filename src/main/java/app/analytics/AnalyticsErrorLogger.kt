/*
 * Reports feature errors by sending property pairs to an EventTracker. The throwable is sent only
 * as its toString text.
 */
package app.analytics

import javax.inject.Inject

class AnalyticsErrorLogger @Inject constructor(
    private val tracker: EventTracker,
) : ErrorLogger {
    override fun logFeatureError(featureName: String, message: String, error: Throwable) {
        tracker.track(
            "featureName" to featureName,
            "message" to message,
            "error" to error.toString()
        )
    }

    /**
     * Same event as logFeatureError, but without a message property.
     */
    override fun logFeatureFailure(featureName: String, error: Throwable) {
        tracker.track(
            "featureName" to featureName,
            "error" to error.toString()
        )
    }
}
