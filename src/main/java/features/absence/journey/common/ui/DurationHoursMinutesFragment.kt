package features.absence.journey.common.ui

/**
 * Binds the hours-and-minutes picker to duration code 1564 for host calls.
 */
class DurationHoursMinutesFragment : BaseDurationHoursMinutesFragment() {
    override val durationCode = 1564
}
