/*
 * Extension helpers for a start and end pair of absence points: they check the kind of each point
 * and whether the dates match, cast the pair to Day or DateTime pairs, and project it to day
 * options, dates or local times.
 */
package app.util3

import features.absence.common.domain.modelsV2.Absence
import features.absence.common.domain.modelsV2.DayOption
import java.time.LocalDate
import java.time.LocalTime

/**
 * The cast is unchecked, so a pair with any non-Day point throws ClassCastException; call
 * areBothDayPoints first.
 */
val Pair<Absence.Point, Absence.Point>.dayPair: Pair<Absence.Point.Day, Absence.Point.Day>
    get() = first as Absence.Point.Day to second as Absence.Point.Day

val Pair<Absence.Point, Absence.Point>.dateTimePair: Pair<Absence.Point.DateTime, Absence.Point.DateTime>
    get() = first as Absence.Point.DateTime to second as Absence.Point.DateTime

val Pair<Absence.Point.Day, Absence.Point.Day>.dayOptionPair: Pair<DayOption, DayOption>
    get() = first.dayOption to second.dayOption

val Pair<Absence.Point, Absence.Point>.datePair: Pair<LocalDate, LocalDate>
    get() = first.date to second.date

/**
 * toLocalTime keeps each point's clock time in its own offset and drops both the date and the
 * offset.
 */
val Pair<Absence.Point.DateTime, Absence.Point.DateTime>.timePair: Pair<LocalTime, LocalTime>
    get() = first.offsetDateTime.toLocalTime() to second.offsetDateTime.toLocalTime()

/**
 * True only when both ends are NO_VALUE; a single set end makes the pair non-empty.
 */
fun Pair<Absence.Point.Day, Absence.Point.Day>.isEmptyDayPoints(): Boolean =
    dayOptionPair.first == DayOption.NO_VALUE && dayOptionPair.second == DayOption.NO_VALUE

fun Pair<Absence.Point, Absence.Point>.areBothDayPoints(): Boolean =
    first is Absence.Point.Day && second is Absence.Point.Day

/**
 * Times are ignored. Two null points count as the same date, while a null point and a non-null
 * point never do.
 */
fun Pair<Absence.Point?, Absence.Point?>.areTheSameDates(): Boolean =
    first?.date == second?.date

fun Pair<Absence.Point, Absence.Point>.areBothDateTimePoints(): Boolean =
    first is Absence.Point.DateTime && second is Absence.Point.DateTime

/**
 * Object form of the pair helpers above, for callers that name them through PointPairs.
 */
object PointPairs {
    fun sameDate(points: Pair<Absence.Point?, Absence.Point?>): Boolean = points.areTheSameDates()

    /**
     * Throws ClassCastException unless both points are DateTime points.
     */
    fun toDateTimePair(points: Pair<Absence.Point, Absence.Point>): Pair<Absence.Point.DateTime, Absence.Point.DateTime> =
        points.dateTimePair
}
