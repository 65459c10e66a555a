package features.absence.common.domain.models

/**
 * Public, as employee repositories and record screens outside this package take it.
 */
enum class AbsenceRequestType {
    PLANNED_ABSENCE,
    SICKNESS,
    LATENESS,
    TOIL_ABSENCE,
    OVERTIME,
}
