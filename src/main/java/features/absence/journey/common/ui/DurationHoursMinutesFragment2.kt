/*
 * Supplies the fixed duration code 1565 to the shared duration base fragment.
 */
package features.absence.journey.common.ui

class DurationHoursMinutesFragment2 : BaseDurationHoursMinutesFragment() {
    companion object {}
    override val durationCode: Int
        get() = 1565
}
