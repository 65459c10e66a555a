package app.result

import features.profile.domain.models.Profile

/**
 * What sign-in learns about the user: the company, its time zone and locale, and the profile.
 * A missing company id is -1; a missing time zone or locale is an empty string.
 */
data class ProfileResult(
    val companyId: Int,
    val userTimeZone: String,
    val companyLocale: String,
    val profile: Profile
)
