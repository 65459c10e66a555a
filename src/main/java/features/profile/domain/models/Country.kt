/*
 * Pairs a country's name with its list of county names.
 */
package features.profile.domain.models

import java.io.Serializable

data class Country(
    val name: String,
    val countyNames: List<String>,
) : Serializable
