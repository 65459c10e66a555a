package app.absence.data

import app.absence.dto.HalLinksDto
import f4.c_2
import features.absence.planned.data.dtos.DurationDto
import java.time.LocalDate

class AbsenceDto {
    @c_2("id")
    lateinit var id: String

    @c_2("startLocalDate")
    lateinit var startLocalDate: LocalDate

    /**
     * Null end date means the absence has no end yet; BaseAbsenceMapper treats it as ongoing.
     */
    @c_2("endLocalDate")
    var endLocalDate: LocalDate? = null

    @c_2("estimatedReturnLocalDate")
    var estimatedReturnLocalDate: LocalDate? = null

    @c_2("startPartOfDay")
    var startPartOfDay: String? = null

    @c_2("endPartOfDay")
    var endPartOfDay: String? = null

    /**
     * Only SicknessMapper uses this flag; BaseAbsenceMapper derives ongoing from endLocalDate
     * instead.
     */
    @c_2("ongoing")
    var ongoing: Boolean = false

    @c_2("duration")
    var duration: DurationDto? = null

    @c_2("description")
    var description: String? = null

    @c_2("hasDocument")
    var hasDocument: Boolean = false

    @c_2("_links")
    var links: HalLinksDto? = null

    @c_2("_embedded")
    var embedded: EmbeddedDto? = null
}
