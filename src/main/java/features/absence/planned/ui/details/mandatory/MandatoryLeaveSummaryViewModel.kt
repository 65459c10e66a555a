package features.absence.planned.ui.details.mandatory

import features.absence.common.domain.models.AbsencePoint
import features.absence.common.domain.models.AbsenceType
import features.absence.common.domain.models.Duration

/**
 * Holds the data for the whole summary screen. The type defaults to mandatory leave, and the
 * activity reads description, start, end and employeeItems.
 */
data class MandatoryLeaveSummaryViewModel(
    val description: String,
    val type: AbsenceType = AbsenceType.MandatoryLeave(),
    val start: AbsencePoint,
    val startString: String,
    val end: AbsencePoint,
    val endString: String,
    val duration: Duration,
    val employeeItems: List<MandatoryLeaveSummaryItemViewModel>
)
