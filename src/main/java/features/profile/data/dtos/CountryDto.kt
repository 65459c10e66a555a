/*
 * Gson model of a country and its provinces. Every parameter has a default, so a missing JSON
 * field reads as empty.
 */
package features.profile.data.dtos

import com.google.gson.annotations.SerializedName

/**
 * A country with the provinces (counties) that can be picked for an address in it.
 */
class CountryDto(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("provinces")
    val provinces: List<ProvinceDto> = emptyList(),
) {
    /**
     * Carries only a province name.
     */
    class ProvinceDto(
        @SerializedName("name")
        val name: String = "",
    )
}
