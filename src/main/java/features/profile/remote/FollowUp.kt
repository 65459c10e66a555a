package features.profile.remote

import f4.c_2
import java.time.LocalDate

/**
 * checked defaults to false when missing.
 */
class FollowUp {
    @c_2("checked")
    val checked: Boolean = false

    @c_2("followUpDate")
    val followUpDate: LocalDate? = null
}
