package app.absence.request2

import app.pay.PayEntry
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.Duration
import io.reactivex.rxjava3.core.Completable

/**
 * Requests planned [Absences][Absence].
 */
interface PlannedAbsenceFactory {

    /**
     * Create an Absence with any assumed deductions.
     */
    fun createWithDeductions(
        holidayCycleId: String, userId: String, period: Pair<Absence.Point, Absence.Point>,
        deductions: Pair<AbsenceDeduction, AbsenceDeduction>?, note: String
    ): Completable

    /**
     * Create a request with the given pay details.
     */
    fun createWithDetails(
        name: String,
        userId: String,
        period: Pair<Absence.Point, Absence.Point>,
        details: PayEntry, note: String
    ): Completable


    /**
     * Create a request for this Absence.
     */
    fun createForAbsence(
        name: String,
        userId: String,
        period: Pair<Absence.Point, Absence.Point>,
        duration: Duration,
        note: String
    ): Completable


    /**
     * Create a planned Absence with the given duration.
     */
    fun createFromPlanned(
        scheduleId: String, userId: String, period: Pair<Absence.Point, Absence.Point>,
        duration: Duration, note: String
    ): Completable
}
