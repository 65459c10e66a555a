/*
 * Lists the profile tabs; their ordinals serve as tab indices, starting with ABSENCE at 0.
 */
package features.profile.ui

enum class ProfileTab {ABSENCE, PERSONAL, EMPLOYMENT}
