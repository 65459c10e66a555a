/*
 * Models what a planned-absence details screen can render: loading, loaded content or an error
 * with its cause.
 */
package features.absence.planned.ui.details

import androidx.annotation.StringRes
import features.absence.common.domain.modelsV2.Duration

sealed class PlannedAbsenceDetailsState {
    object Loading: PlannedAbsenceDetailsState()

    /**
     * Dates arrive as preformatted strings, and endDate, duration and daysFurloughed may be null;
     * estimatedSuffix must be a string resource id.
     */
    data class Content(
            val name: String,
            val roleTitle: String,
            val avatarUrl: String,
            val startDate: String,
            val endDate: String?,
            val duration: Duration?,
            val ongoing: Boolean,
            val hideEndDate: Boolean,
            @StringRes val estimatedSuffix: Int,
            val notes: String,
            val daysFurloughed: List<Pair<String, Int>>?
    ): PlannedAbsenceDetailsState()

    class Error(val error: Throwable): PlannedAbsenceDetailsState()
}
