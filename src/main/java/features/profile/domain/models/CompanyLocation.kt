package features.profile.domain.models

import java.io.Serializable

/**
 * The company site an employee works at; a missing part of the address is empty.
 */
data class CompanyLocation(
    val locationName: String,
    val buildingName: String,
    val street: String,
    val townCity: String,
    val county: String,
    val postcode: String,
    val country: String
) : Serializable
