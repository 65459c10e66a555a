/*
 * Callable as a function; returns a Completable for an overtime operation.
 */
package app.overtime

import io.reactivex.rxjava3.core.Completable

interface OvertimeProvider {
    operator fun invoke(): Completable
}
