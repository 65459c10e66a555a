package app.pay

import features.absence.common.domain.modelsV2.Duration
import absence.models.CreditEntry
import org.json.JSONObject

/**
 * Returns the duration of [paid] multiplied by its rate, truncated to whole minutes.
 *
 * A duration that is not given in hours and minutes counts as zero.
 */
fun toPaidDuration(paid: PayEntry.Paid): Duration {
    // Only the numeric part of the rate is applied here; the string half of the pair is ignored.
    val rate = paid.rate.first

    val hoursAndMin = paid.duration as? Duration.HoursAndMinutes
    val hours = hoursAndMin?.hours ?: 0
    val minutes = hoursAndMin?.minutes ?: 0
    // The product is truncated toward zero; for example, 1h30 at rate 1.5 gives 90 × 1.5 = 135
    // minutes, which is 2h15.
    val multipliedMinutes = ((hours * 60 + minutes) * rate).toInt()
    val multipliedHours = multipliedMinutes / 60
    val remainderMinutes = multipliedMinutes % 60

    return Duration.ofHoursAndMinutes(multipliedHours, remainderMinutes)
}

/**
 * Converts [entry] to a [CreditEntry]; only paid entries carry a rate.
 */
internal fun toTimeEntryModel(entry: PayEntry): CreditEntry = with(entry.duration as? Duration.HoursAndMinutes) {
    // Any duration that is not in hours and minutes maps to 0h0, so the stored hours and minutes
    // can understate the claim.
    when (entry) {
        is PayEntry.Paid -> CreditEntry(
            type = "Paid",
            hours = this?.hours ?: 0,
            minutes = this?.minutes ?: 0,
            rate = entry.rate.first,
        )

        is PayEntry.Toil -> CreditEntry(
            type = "Toil",
            hours = this?.hours ?: 0,
            minutes = this?.minutes ?: 0,
        )
    }
}

/**
 * Builds the JSON for one entry with the same type labels and zero fallback as toTimeEntryModel;
 * only Paid writes "rate".
 */
fun toJson(entry: PayEntry): JSONObject {
    val duration = entry.duration as? Duration.HoursAndMinutes
    return JSONObject().apply {
        // The when must stay exhaustive over the sealed subclasses, so adding a new entry type
        // forces a branch here.
        when (entry) {
            is PayEntry.Paid -> {
                put("type", "Paid")
                put("hours", duration?.hours ?: 0)
                put("minutes", duration?.minutes ?: 0)
                put("rate", entry.rate.first)
            }

            is PayEntry.Toil -> {
                put("type", "Toil")
                put("hours", duration?.hours ?: 0)
                put("minutes", duration?.minutes ?: 0)
            }
        }
    }
}
