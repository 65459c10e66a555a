/*
 * Maps an API status string to Absence.Status by comparing against each apiName, ignoring case.
 * Text that matches none yields UNDEFINED.
 */
package app.absence.util

import features.absence.common.domain.modelsV2.Absence

object AbsenceStatusParser {
    fun parseStatus(status: String): Absence.Status {
        // Values are scanned in declaration order and the first match wins.
        for (value in Absence.Status.values()) {
            if (value.apiName.equals(status, ignoreCase = true)) {
                return value
            }
        }
        return Absence.Status.UNDEFINED
    }
}
