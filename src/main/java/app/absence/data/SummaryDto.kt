package app.absence.data

import f4.c_2

class SummaryDto {
    
    /**
     * Must be present before toSicknessPage reads it.
     */
    @c_2("duration")
    lateinit var duration: DaysDto
}
