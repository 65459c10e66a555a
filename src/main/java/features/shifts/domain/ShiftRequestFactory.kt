/*
 * Contract turning a Shift into a Completable that submits it.
 */
package features.shifts.domain

import io.reactivex.rxjava3.core.Completable

interface ShiftRequestFactory {
    fun createRequest(shift: Shift): Completable
}
