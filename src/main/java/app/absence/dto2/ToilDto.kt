package app.absence.dto2

import app.absence.dto.HoursMinutesDto
import f4.c_2

/**
 * The TOIL balance, used and logged totals; each must be set before it is read.
 */
class ToilDto {
    @c_2("balance")
    lateinit var balance: HoursMinutesDto
        private set
    @c_2("used")
    lateinit var used: HoursMinutesDto
        private set
    @c_2("logged")
    lateinit var logged: HoursMinutesDto
        private set
}
