/*
 * Exposes a single Completable for callers to subscribe to.
 */
package absence.notification

import io.reactivex.rxjava3.core.Completable

interface AbsenceResultProvider {

    fun getCompletable(): Completable

}
