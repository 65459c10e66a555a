package app.absence.request

/**
 * The employee-assistance banner shown on the request form; sectionName and isForSelf pick the
 * page EapInfoActivity opens when the banner is tapped.
 */
data class DurationState(
    val title: String,
    val message: String,
    val sectionName: String,
    val isForSelf: Boolean
)
