package app.absence.dto2

import f4.c_2

class BalancesDto {
    @c_2("paid")
    lateinit var paid: PaidDto
        private set
    @c_2("toil")
    lateinit var toil: ToilDto
        private set
    @c_2("pending")
    lateinit var pending: PendingDto
        private set
}
