/*
 * Extension helpers over start-end pairs of Absence points: a date comparison, type checks, and
 * extraction of times or day options, mostly forwarding to app.util3. bothAreDateTimes guards the
 * cast that toDateTimePair makes.
 */
package app.absence.util

import app.util3.areTheSameDates
import app.util3.dayOptionPair
import app.util3.timePair
import features.absence.common.domain.modelsV2.Absence.Point
import features.absence.common.domain.modelsV2.DayOption
import java.time.LocalTime

/**
 * True when both points fall on the same calendar date (see areTheSameDates).
 */
fun Pair<Point?, Point?>.sameDate(): Boolean = areTheSameDates()

/**
 * False when either point is null or is not a DateTime point.
 */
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
fun Pair<Point.DateTime, Point.DateTime>.times(): Pair<LocalTime, LocalTime> = timePair

/**
 * Forwards to dayOptionPair for the two Day points.
 */
fun Pair<Point.Day, Point.Day>.dayOptions(): Pair<DayOption, DayOption> = dayOptionPair
