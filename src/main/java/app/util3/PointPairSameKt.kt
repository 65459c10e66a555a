package app.util3

import features.absence.common.domain.modelsV2.Absence

/**
 * True when both points of the range fall on the same calendar date, whatever their times.
 */
val Pair<Absence.Point, Absence.Point>.same: Boolean
    get() = first.date == second.date
