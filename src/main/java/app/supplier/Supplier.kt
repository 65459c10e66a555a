/*
 * Defines a callable that starts work as a Completable, so an instance is run by calling it like a
 * function.
 */
package app.supplier

import io.reactivex.rxjava3.core.Completable

interface Supplier {
    operator fun invoke(): Completable
}
