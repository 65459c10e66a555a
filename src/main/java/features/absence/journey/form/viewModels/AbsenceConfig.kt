package features.absence.journey.form.viewModels

import features.absence.common.domain.models.AbsenceType

/**
 * Which optional sections the request form shows for one absence type.
 */
data class AbsenceConfig(
    val showSicknessDocuments: Boolean,
    val minuteStep: Int,
    val showOvertimeReward: Boolean,
    val showNotes: Boolean
) {
    companion object {
        /**
         * Documents belong to sickness and the reward picker to overtime; every type takes notes.
         * Lateness is entered to the minute, other times in the time picker's five-minute steps.
         */
        fun forType(type: AbsenceType?) = AbsenceConfig(
            showSicknessDocuments = type is AbsenceType.Sickness,
            minuteStep = if (type is AbsenceType.Lateness) 1 else 5,
            showOvertimeReward = type is AbsenceType.Overtime,
            showNotes = true
        )
    }
}
