/*
 * Extension properties and functions that derive dates, status flags, day options and durations
 * for a PlannedAbsence from its start and end points and its deductions, and that replace those
 * points or edit the deductions. Deductions are keyed by holiday period: the entry at index 0 is
 * the first holiday period and the entry at index 1 is the second. The deduction updates act only
 * on holiday absences. For any other type they log a warning under this file's tag and leave the
 * absence unchanged.
 */
package absence.planned.util

import features.absence.common.domain.models.AbsencePoint
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.models.DayOption
import features.absence.common.domain.models.Duration
import features.absence.common.domain.models.LocalDateRange
import features.absence.planned.domain.models.AbsenceStatus
import features.absence.planned.domain.models.HolidayPeriod
import features.absence.planned.domain.models.PlannedAbsence
import timber.log.Timber
import java.time.LocalDate

private const val PlannedAbsenceTag = "PlannedAbsence"

val PlannedAbsence.dateRange: LocalDateRange get() = LocalDateRange.of(start.localDate, end.localDate)

val PlannedAbsence.isSingleDay: Boolean get() = start.localDate == end.localDate

val PlannedAbsence.isDeclined: Boolean get() = absenceStatus == AbsenceStatus.DECLINED

val PlannedAbsence.isPending: Boolean get() = absenceStatus == AbsenceStatus.PENDING

val PlannedAbsence.isHoliday: Boolean get() = absenceType is AbsenceType.Holiday

val PlannedAbsence.isPaidType: Boolean get() = absenceType.supportsRequests()

/**
 * Compares against today's date on the device clock, so an absence starting today does not count
 * as in the past.
 */
val PlannedAbsence.isStartInPast: Boolean get() = startDate.isBefore(LocalDate.now())

/**
 * A holiday spans two holiday years when its start or end falls outside the first deduction's
 * period; a null period gives false.
 */
val PlannedAbsence.isSpanningHolidayYears: Boolean get() =
    when (isHoliday) {
        true -> firstHolidayPeriod?.toLocalDateRange()?.let { period ->
            !(period.contains(endDate) && period.contains(startDate))
        } ?: false
        else -> {
            false
        }
    }

val PlannedAbsence.isHalfDayRange: Boolean get() = start.isInHours() && end.isInHours()

val PlannedAbsence.startDayOption: DayOption get() = start.dayOption

val PlannedAbsence.endDayOption: DayOption get() = end.dayOption

val PlannedAbsence.endDate: LocalDate get() = end.localDate

val PlannedAbsence.startDate: LocalDate get() = start.localDate

/**
 * Reads element 0 with first(), whereas secondHolidayPeriod uses getOrNull and is null when fewer
 * than two deductions exist.
 */
val PlannedAbsence.firstHolidayPeriod get() = deductions.deductions.first().holidayPeriod

/**
 * Runs from the start date to the same calendar date one year later.
 */
val PlannedAbsence.yearHolidayPeriod get() = HolidayPeriod(startDate = startDate, endDate = startDate.plusYears(1))

val PlannedAbsence.secondHolidayPeriod get() = deductions.deductions.getOrNull(1)?.holidayPeriod

/**
 * Uses the deducted duration when there is one; otherwise half a day when both ends are in hours,
 * else a full day.
 */
val PlannedAbsence.duration get() = deductions.duration ?: if (isHalfDayRange) Duration.halfDay() else Duration.fullDay()

val PlannedAbsence.originalDuration get() = deductions.originalDuration

fun PlannedAbsence.setStartDayOption(dayOption: DayOption) {
    // Keeps the date and rebuilds the point with the new day option, because the point is replaced
    // rather than mutated.
    start = AbsencePoint.forDate(start.localDate, dayOption)
}

fun PlannedAbsence.setEndDayOption(dayOption: DayOption) {
    end = AbsencePoint.forDate(end.localDate, dayOption)
}

/**
 * Holidays yield the deductions from the first and second holiday years as a pair (the absence's
 * own duration while nothing is deducted); other types yield their duration alone.
 */
fun <T> PlannedAbsence.mapDuration(onDuration: (Duration) -> T, onDurations: (Pair<Duration, Duration>) -> T): T =
    when (isHoliday) {
        // Here duration is the extension property, which already falls back to the deducted
        // duration, so the first element is the half-day or full-day default when nothing is
        // deducted.
        true -> onDurations((deductions.duration ?: duration) to originalDuration)
        false -> onDuration(duration)
    }

/**
 * Same branching as mapDuration, but the callbacks return nothing.
 */
fun PlannedAbsence.handleDuration(onDuration: (Duration) -> Unit, onDurations: (Pair<Duration, Duration>) -> Unit) =
    when (isHoliday) {
        true -> onDurations((deductions.duration ?: duration) to originalDuration)
        false -> onDuration(duration)
    }

fun PlannedAbsence.clearDeduction() {
    deductions.clear()
}

fun PlannedAbsence.updateDeduction(
    period: HolidayPeriod,
    duration: Duration
) {
    when (isHoliday) {
        // Keyed by period, so a period already present is replaced and a new one is added.
        true -> deductions.put(period, duration)
        false -> Timber.tag(PlannedAbsenceTag).w("Attempted to update deduction on non-holiday PlannedAbsence")
    }
}

fun PlannedAbsence.updateFirstDeduction(duration: Duration) {
    when (isHoliday) {
        // Throws IllegalArgumentException when there is no first deduction or its period is null.
        true -> updateDeduction(
            requireNotNull(deductions.deductions.firstOrNull()?.holidayPeriod) {
                "Attempted to update deduction from 1st item list but found null"
            },
            duration
        )
        false -> Timber.tag(PlannedAbsenceTag).w("Attempted to update deduction on non-holiday PlannedAbsence")
    }
}

fun PlannedAbsence.updateSecondDeduction(duration: Duration) {
    when (isHoliday) {
        // When there is no second entry or it has no period, only a warning is logged.
        true -> deductions.deductions.getOrNull(1)?.holidayPeriod?.let { period ->
            updateDeduction(period, duration)
        } ?: Timber.tag(PlannedAbsenceTag).w("Attempted to update 2nd deduction, but found none. Are you sure this Holiday spans over 2 years?")
        false -> Timber.tag(PlannedAbsenceTag).w("Attempted to update deduction on non-holiday PlannedAbsence")
    }
}
