package app.remote

import v8.Completable

/**
 * Removes a single item identified by id; completion signals the outcome.
 */
interface ItemRemover {
    fun removeItem(id: String): Completable
}
