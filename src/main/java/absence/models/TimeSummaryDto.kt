package absence.models

import f4.c_2

/**
 * Field names on the wire are capitalised, unlike the other absence DTOs.
 */
internal class TimeSummaryDto(
    @c_2("Start")
    private val start: String?,
    @c_2("End")
    private val end: String?,
    @c_2("Credit")
    private val credit: List<CreditEntry>?,
    @c_2("Notes")
    private val notes: String?
)
