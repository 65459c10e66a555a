package absence.models

import f4.c_2
import features.absence.planned.data.dtos.DurationDto

/**
 * Keys here are lower case, unlike TimeSummaryDto.
 */
internal class PlannedAbsenceDto(
    @c_2("start")
    private val start: String?,
    @c_2("end")
    private val end: String?,
    @c_2("duration")
    private val duration: DurationDto?,
    @c_2("notes")
    private val notes: String?
)
