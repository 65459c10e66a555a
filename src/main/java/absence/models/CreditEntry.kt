package absence.models

import f4.c_2

internal class CreditEntry(
    @c_2("type") val type: String,
    @c_2("hours") val hours: Int,
    @c_2("minutes") val minutes: Int,
    @c_2("rate") val rate: Float? = null,
    @c_2("description") val description: String? = null
)
