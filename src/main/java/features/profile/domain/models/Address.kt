package features.profile.domain.models

import java.io.Serializable

/**
 * A postal address as typed in the profile; every line defaults to empty.
 */
data class Address(
    val line1: String = "",
    val line2: String = "",
    val line3: String = "",
    val town: String = "",
    val county: String = "",
    val postcode: String = "",
    val country: String = ""
) : Serializable
