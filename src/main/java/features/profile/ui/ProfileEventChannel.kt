/*
 * Adds reset and release calls to a profile event source.
 */
package features.profile.ui

interface ProfileEventChannel : ProfileEventSource {
    fun reset()
    fun release()
}
