package app.absence.data

import f4.c_2

class CollectionDto {
    /**
     * Both lists are read unconditionally by toSicknessPage.
     */
    @c_2("collection")
    lateinit var collection: List<AbsenceDto>

    @c_2("summary")
    lateinit var summary: SummaryDto
}
