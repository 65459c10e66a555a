/*
 * Declares removal of an item by its id, returning a Completable.
 */
package app.remote

import io.reactivex.rxjava3.core.Completable

interface ItemRemover {
    fun removeItem(id: String): Completable
}
