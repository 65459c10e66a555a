package app.absence.dto2

import app.absence.dto.HoursMinutesDto
import f4.c_2

/**
 * Each total is required; reading one that was never set throws.
 */
class PaidDto {
    @c_2("awaiting")
    lateinit var awaiting: HoursMinutesDto
        private set
    @c_2("processed")
    lateinit var processed: HoursMinutesDto
        private set
    @c_2("logged")
    lateinit var logged: HoursMinutesDto
        private set
}
