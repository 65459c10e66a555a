/*
 * Contract for logging feature errors, with or without a message.
 */
package app.analytics

interface ErrorLogger {
    fun logFeatureError(featureName: String, message: String, error: Throwable)
    fun logFeatureFailure(featureName: String, error: Throwable)
}
