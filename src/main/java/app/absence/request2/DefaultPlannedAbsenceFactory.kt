/*
 * Turns absence requests into Completable calls on two request APIs and the planned absence
 * repository. createWithDeductions is the only path with two steps. When deductions are given, it
 * first deducts entitlement through buildDeductedAbsence and only then requests the holiday
 * absence, so a failed deduction stops the request. Without deductions it sends one holiday
 * request that carries the holiday cycle id. The other create methods each forward to a single
 * call.
 */
package app.absence.request2

import androidx.compose.runtime.internal.StabilityInferred
import app.absence.request.AbsenceApi
import app.pay.PayEntry
import features.absence.common.domain.models.fromV2
import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.Duration
import features.absence.planned.data.PlannedAbsenceRepository
import features.absence.planned.domain.models.HolidayEntitlementDeductionCollection
import javax.inject.Inject
import io.reactivex.rxjava3.core.Completable

/**
 * Default implementation for the [PlannedAbsenceFactory].
 */
@StabilityInferred(parameters = 0)
class DefaultPlannedAbsenceFactory @Inject constructor(
    private val absenceRepository: AbsenceApi,
    private val holidayPeriodRepository: PlannedAbsenceRepository,
    private val absenceCalculator: AbsenceWriteApi
): PlannedAbsenceFactory {

    override fun createForAbsence(
        name: String,
        userId: String,
        period: Pair<Absence.Point, Absence.Point>,
        duration: Duration,
        note: String
    ): Completable =
        absenceCalculator.requestAbsenceDuration(userId, period, duration, note)

    /**
     * A null deductions pair selects the repository request with holidayCycleId; a non-null pair
     * goes to absenceCalculator, which is not given the cycle id.
     */
    override fun createWithDeductions(
        holidayCycleId: String,
        userId: String,
        period: Pair<Absence.Point, Absence.Point>,
        deductions: Pair<AbsenceDeduction, AbsenceDeduction>?,
        note: String
    ): Completable = deductions?.let {
        // andThen subscribes to the holiday request only after the deduction completes, and passes
        // the deduction's error on instead.
        buildDeductedAbsence(it)
            .andThen(absenceCalculator.requestHolidayAbsences(userId, period, null, note))
    } ?: absenceRepository.requestHolidayAbsence(holidayCycleId, userId, period, note)

    /** Deduct the holiday entitlement for the periods of the given [deductions]. */
    fun buildDeductedAbsence(deductions: Pair<AbsenceDeduction, AbsenceDeduction>): Completable =
        deductions.first.let { first ->
            if (first is AbsenceDeduction.PeriodDeduction) {
                // Only the first deduction decides the path: if it is not a PeriodDeduction the
                // result is an error Completable. A userId that is not a number makes toInt throw
                // here, while the Completable is built.
                holidayPeriodRepository.deductEntitlement(
                    first.userId.toInt(),
                    first.absenceId,
                    HolidayEntitlementDeductionCollection().apply {
                        // Each period is keyed to its own deduction's duration.
                        put(first.period, first.duration.fromV2())
                        (deductions.second as? AbsenceDeduction.PeriodDeduction)?.let {
                            // A second deduction of any other kind is left out, so only one period
                            // is deducted.
                            put(it.period, it.duration.fromV2())
                        }
                    }
                )
            } else Completable.error(Throwable("Need HolidayPeriod when accepting deductions!"))
        }

    override fun createWithDetails(
        name: String,
        userId: String,
        period: Pair<Absence.Point, Absence.Point>,
        details: PayEntry, note: String
    ): Completable =
        absenceCalculator.requestOvertimeAbsence(userId, period, details, note)

    override fun createFromPlanned(
        scheduleId: String,
        userId: String, period: Pair<Absence.Point, Absence.Point>,
        duration: Duration, note: String
    ): Completable =
        absenceRepository.requestPlannedAbsence(userId, period, duration, note)
}
