package features.absence.journey.common.ui

/**
 * Binds the base day-duration fragment to duration type 9872.
 */
class DurationDaysFragment2 : BaseDurationDaysFragment() {
    override val durationType = 9872
}
