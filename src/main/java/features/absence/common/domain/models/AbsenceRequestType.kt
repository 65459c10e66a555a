package features.absence.common.domain.models

/**
 * Internal, so it is visible only within this module.
 */
internal enum class AbsenceRequestType {
    PLANNED_ABSENCE,
    SICKNESS,
    LATENESS,
    TOIL_ABSENCE,
    OVERTIME,
}
