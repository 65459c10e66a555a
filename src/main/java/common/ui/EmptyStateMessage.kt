/*
 * Turns the "no shifts available" flag into the empty-state messages to show: a single message
 * when no shifts are available, otherwise an empty list.
 */
package common.ui

import androidx.annotation.StringRes
import cyrevel.com.cyrevel.R

class EmptyStateMessage(@StringRes val messageResId: Int) {
    companion object {
        /**
         * withinDateRange chooses the date-range wording; false chooses the filter wording.
         */
        fun create(hasNoAvailableShifts: Boolean, withinDateRange: Boolean) = if (hasNoAvailableShifts) {
            listOf(
                    EmptyStateMessage(if (withinDateRange) R.string.you_do_not_have_any_shifts_within_this_date_range else R.string.you_do_not_have_any_shifts_matching_the_selected_filters)
            )
        } else {
            emptyList()
        }
    }
}
