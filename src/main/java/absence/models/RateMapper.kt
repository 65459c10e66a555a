package absence.models

/**
 * Puts value first and name second, matching the Float-then-description order used by
 * PayEntry.Paid; a missing name becomes "".
 */
internal fun toPair(rate: RateDto): Pair<Float, String> {
    return Pair(rate.value, rate.name.orEmpty())
}
