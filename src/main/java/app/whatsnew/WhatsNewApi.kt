package app.whatsnew

import v8.a_2

/**
 * Implemented by WhatsNewSourceImpl, which hands the user id straight to the remote source.
 */
interface WhatsNewApi {
    fun observeForUser(userId: Long): a_2
}
