package app.absence.util

import features.absence.common.domain.modelsV2.Absence.Point
import features.absence.common.domain.modelsV2.DayOption
import java.time.LocalTime

/**
 * True when both points fall on the same calendar date; a missing point never matches.
 */
fun Pair<Point?, Point?>.sameDate(): Boolean {
    val (start, end) = this
    return start != null && end != null && start.date == end.date
}

fun Pair<Point?, Point?>.bothAreDateTimes(): Boolean =
    first is Point.DateTime && second is Point.DateTime

/**
 * Throws ClassCastException unless both points are DateTime points; check bothAreDateTimes first.
 */
fun Pair<Point?, Point?>.toDateTimePair(): Pair<Point.DateTime, Point.DateTime> =
    Pair(first as Point.DateTime, second as Point.DateTime)

/**
 * The local times of day, in the points' own offsets.
 */
fun Pair<Point.DateTime, Point.DateTime>.times(): Pair<LocalTime, LocalTime> =
    Pair(first.offsetDateTime.toLocalTime(), second.offsetDateTime.toLocalTime())

fun Pair<Point.Day, Point.Day>.dayOptions(): Pair<DayOption, DayOption> =
    Pair(first.dayOption, second.dayOption)
