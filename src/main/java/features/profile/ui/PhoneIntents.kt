package features.profile.ui

/**
 * Which call and email actions the profile menu offers for the shown employee.
 */
data class PhoneIntents(
    val canCall: Boolean,
    val canCallMobile: Boolean,
    val canCallHome: Boolean,
    val canEmail: Boolean,
    val canEmailPersonal: Boolean
)
