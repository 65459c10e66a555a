package features.absence.journey.common.ui

/**
 * Binds the base day-duration fragment to duration type 9871.
 */
class DurationDaysFragment : BaseDurationDaysFragment() {
    override val durationType = 9871
}
