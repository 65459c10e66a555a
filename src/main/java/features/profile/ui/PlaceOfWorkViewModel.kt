/*
 * Holds a working location name and optional public-holidays text.
 */
package features.profile.ui

data class PlaceOfWorkViewModel(
    val workingLocation: String,
    val publicHolidaysFor: String?
)
