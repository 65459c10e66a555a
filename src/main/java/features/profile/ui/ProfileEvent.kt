/*
 * Two profile events: request a refresh or request closing.
 */
package features.profile.ui

enum class ProfileEvent {
    REQUEST_REFRESH,
    REQUEST_CLOSE,
}
