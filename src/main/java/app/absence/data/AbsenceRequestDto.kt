package app.absence.data

import f4.c_2
import features.absence.planned.data.dtos.DurationDto
import java.time.LocalDate

/**
 * Null parts of day and end date stand for no value and an open end.
 */
class AbsenceRequestDto(
    @c_2("startLocalDate")
    private val startLocalDate: LocalDate,

    @c_2("endLocalDate")
    private val endLocalDate: LocalDate?,

    @c_2("startPartOfDay")
    private val startPartOfDay: String?,

    @c_2("endPartOfDay")
    private val endPartOfDay: String?,

    @c_2("duration")
    private val duration: DurationDto?,

    @c_2("description")
    private val description: String
)
