/*
 * Converts a CreditEntry into a PayEntry, choosing the kind from the entry's type string.
 */
package absence.models

import app.pay.PayEntry
import features.absence.common.domain.modelsV2.Duration

internal fun toDomain(creditEntry: CreditEntry): PayEntry? {
    // Matching lowercases the type, so "PAID" or "Toil" also match; any other type gives null. A
    // paid entry without rate or description gets 0f and "".
    return when (creditEntry.type.lowercase()) {
        "paid" -> PayEntry.Paid(
            Duration.ofHoursAndMinutes(creditEntry.hours, creditEntry.minutes),
            (creditEntry.rate ?: 0f) to (creditEntry.description ?: "")
        )
        "toil" -> PayEntry.Toil(Duration.ofHoursAndMinutes(creditEntry.hours, creditEntry.minutes))
        else -> null
    }
}
