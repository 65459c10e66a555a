package absence.dto

import f4.c_2
import features.absence.planned.data.dtos.DurationDto
import java.time.LocalDate

/**
 * Every field is private and has no accessor, so this only holds the parsed summary; any field may
 * stay null when its key is absent.
 */
class BalanceSummaryDto {
    @c_2("periodStartLocalDate")
    private var periodStartLocalDate: LocalDate? = null

    @c_2("periodEndLocalDate")
    private var periodEndLocalDate: LocalDate? = null

    @c_2("id")
    private var id: Int? = null

    @c_2("remaining")
    private var remaining: DurationDto? = null

    @c_2("total")
    private var total: DurationDto? = null

    @c_2("taken")
    private var taken: DurationDto? = null
}
