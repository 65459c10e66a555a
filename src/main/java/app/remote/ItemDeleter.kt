/*
 * Declares deletion of an item by id, returning a Completable.
 */
package app.remote

import io.reactivex.rxjava3.core.Completable

interface ItemDeleter {
    fun deleteItem(id: String): Completable
}
