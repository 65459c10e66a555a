package app.whatsnew

import io.reactivex.rxjava3.core.Completable

/**
 * Implemented by WhatsNewSourceImpl, which hands the user id straight to the remote source.
 */
interface WhatsNewApi {
    fun observeForUser(userId: Long): a_2
}
