/*
 * Holds what is needed to show an employee status: optional raw text, displayable text, glyph and
 * colour resources, and a fallback string resource.
 */
package features.profile.ui

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

data class EmployeeStatusVmo(
    val string: String?,
    val displayedText: TextOrResource,
    @StringRes val icon: Int,
    @ColorRes val colour: Int,
    @StringRes val fallbackResource: Int
)
