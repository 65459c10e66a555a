package app.util3

import app.absence.util.sameDate
import app.absence.util.toDateTimePair
import features.absence.common.domain.modelsV2.Absence.Point

/**
 * Checks and casts on a (start, end) pair of absence points.
 */
object PointPairs {
    fun sameDate(points: Pair<Point?, Point?>): Boolean = points.sameDate()

    /**
     * Throws ClassCastException unless both points are DateTime points.
     */
    fun toDateTimePair(points: Pair<Point?, Point?>): Pair<Point.DateTime, Point.DateTime> =
        points.toDateTimePair()
}
