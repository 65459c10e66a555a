package features.absence.planned.ui.details.mandatory

import features.absence.common.domain.models.Duration

/**
 * One employee row of the summary list, built by the mapper and bound by the adapter's view
 * holder.
 */
data class MandatoryLeaveSummaryItemViewModel(
    val name: String,
    val duration: Duration,
    val profileImageUrl: String,
    val holidayGuid: String,
    val employeeId: Int,
    val isClickable: Boolean,
    val isDeducted: Boolean,
    val absenceUrl: String
)
