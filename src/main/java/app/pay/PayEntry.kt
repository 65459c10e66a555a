package app.pay

import features.absence.common.domain.modelsV2.Duration

/**
 * An entry of claimed time, either paid at a rate or kept as TOIL.
 */
sealed class PayEntry(open val duration: Duration) {
    data class Paid(override val duration: Duration, val rate: Pair<Float, String>) : PayEntry(duration)
    data class Toil(override val duration: Duration) : PayEntry(duration)

    /**
     * The factories return the sealed base type, so callers get a PayEntry rather than the
     * specific subclass.
     */
    companion object PayEntryFactory {
        fun createToil(duration: Duration): PayEntry = Toil(duration)
        fun createPaid(duration: Duration, rate: Pair<Float, String>): PayEntry = Paid(duration, rate)
    }
}
