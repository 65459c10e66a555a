package features.profile.remote

import f4.c_2
import java.time.LocalDate

/**
 * The text fields default to an empty string, not null.
 */
class IdentityDocument(
    @c_2("number")
    val number: String = "",
    @c_2("expiryDate")
    val expiryDate: LocalDate? = null,
    @c_2("country")
    val country: String = "",
    @c_2("description")
    val description: String = "",
)
