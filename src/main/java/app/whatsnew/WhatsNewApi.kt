package app.whatsnew

import io.reactivex.rxjava3.core.Completable

/**
 * Implemented by WhatsNewSourceImpl, which hands the item code straight to the remote source.
 */
interface WhatsNewApi {
    fun markSeenUpTo(itemCode: Long): Completable
}
