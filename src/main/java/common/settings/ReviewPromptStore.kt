/*
 * Pairs a review prompt counter with logout, which in UserSettings wipes all stored settings.
 */
package common.settings

interface ReviewPromptStore {
    fun logout()
    var reviewPromptCount: Int
}
