package features.profile.remote

import f4.c_2

/**
 * Defaults are 0.0 and an empty string, but explicit nulls are still allowed.
 */
class Salary2 (
    @c_2("amount") val amount: Double? = 0.0,
    @c_2("frequency") val frequency: String? = ""
)
