package absence.dto

import f4.c_2

/**
 * The summary is parsed but private; current and archived holidays are the exposed lists.
 */
class AbsencesEmbeddedDto {
    @c_2("summary")
    private val summary: BalanceSummaryDto? = null

    @c_2("current")
    val current: List<HolidayDto>? = null

    @c_2("archives")
    val archives: List<HolidayDto>? = null
}
