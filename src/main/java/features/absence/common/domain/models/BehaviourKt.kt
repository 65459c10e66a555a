/*
 * Turns a behaviour name into its Behaviour constant by exact comparison with each constant's
 * stringName, returning UNRECOGNIZED when none matches.
 */
package features.absence.common.domain.models

import features.absence.common.domain.models.Behaviour.*

fun findBehaviour(behaviourStringName: String): Behaviour =
    when (behaviourStringName) {
        // Matching is case-sensitive and goes top to bottom, so the first equal stringName wins.
        ANNUAL_LEAVE.stringName -> ANNUAL_LEAVE
        OTHER_ABSENCE.stringName -> OTHER_ABSENCE
        SICKNESS.stringName -> SICKNESS
        LATENESS.stringName -> LATENESS
        TOIL.stringName -> TOIL
        OVERTIME.stringName -> OVERTIME
        PROTECTED.stringName -> PROTECTED
        NOTABLE_DATE.stringName -> NOTABLE_DATE
        FURLOUGH.stringName -> FURLOUGH
        else -> UNRECOGNIZED
    }
