/*
 * Hands out integer ids; the push service draws one per incoming message.
 */
package features.pushmessages.ui

interface LocalIdProvider {
    fun nextId(): Int
}
