package app.absence.request2

import app.pay.PayEntry
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.Duration
import v8.a_2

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
    ): a_2

    /**
     * Create a request with the given pay details.
     */
    fun createWithDetails(
        name: String,
        userId: String,
        period: Pair<Absence.Point, Absence.Point>,
        details: PayEntry, note: String
    ): a_2


    /**
     * Create a request for this Absence.
     */
    fun createForAbsence(
        name: String,
        userId: String,
        period: Pair<Absence.Point, Absence.Point>,
        duration: Duration,
        note: String
    ): a_2


    /**
     * Create a planned Absence with the given duration.
     */
    fun createFromPlanned(
        scheduleId: String, userId: String, period: Pair<Absence.Point, Absence.Point>,
        duration: Duration, note: String
    ): a_2
}
