package absence.models

import f4.c_2

/**
 * The paid rate list sits one level down, under "paid" then "rates".
 */
internal class PaidDto {
    @c_2("paid")
    var paid: RateListDto? = null
        private set
}
