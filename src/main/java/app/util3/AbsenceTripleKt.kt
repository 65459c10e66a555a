package app.util3

import features.absence.common.domain.modelsV2.Absence.Point

/**
 * Force a cast to a DateTimePair type, banking on the fact that when this point pair is of this type, each
 * point will be too.
 */
@Suppress("UNCHECKED_CAST")
fun Triple<Point, Point, Boolean?>.toDateTimePair() =
    Pair(first as Point.DateTime, second as Point.DateTime)

/**
 * The casts throw ClassCastException unless both points are Day points.
 */
@Suppress("UNCHECKED_CAST")
fun Triple<Point, Point, Boolean?>.toDayPair() =
    Pair(first as Point.Day, second as Point.Day)

fun Triple<Point, Point, Boolean?>.toLocalDatePair() =
    Pair(first.date, second.date)

/**
 * Checks only the first point; the second is assumed to be the same kind.
 */
fun Triple<Point, Point, Boolean?>.isDayPoint() = first is Point.Day

fun Triple<Point, Point, Boolean?>.isSameDate() = first?.date == second?.date

fun Triple<Point, Point, Boolean?>.toYearPair() =
    Pair(first.date.year, second.date.year)
