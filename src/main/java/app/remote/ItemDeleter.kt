package app.remote

import v8.Completable

/**
 * Deletes a single item identified by id; the Completable signals success or failure.
 */
interface ItemDeleter {
    fun deleteItem(id: String): Completable
}
