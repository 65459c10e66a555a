package features.shifts.domain

import reactive.Completable

/**
 * Builds the request that sends a shift update.
 */
interface ShiftRequestFactory {
    fun createRequest(shift: Shift): Completable
}
