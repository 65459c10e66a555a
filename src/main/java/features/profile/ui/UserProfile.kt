package features.profile.ui

import java.time.LocalDate

/**
 * Contract summary shown on the profile: start date, worker type and working week, as text.
 */
data class UserProfile(
    val startDate: LocalDate,
    val workerType: String,
    val workingWeek: String
)
