package app.absence.data

import f4.c_2

class DaysDto(
    @c_2("days")
    val days: Float = 0f
)
