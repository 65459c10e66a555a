/*
 * Maps country DTOs to domain countries, keeping each country's name and the names of its
 * provinces in list order.
 */
package app.profile

import features.profile.data.dtos.CountryDto
import features.profile.domain.models.Country

object CountryMapper {
    fun toCountry(dto: CountryDto): Country {
        val countryName = dto.name
        val regionNames: MutableList<String> = ArrayList()
        dto.provinces.forEach { region ->
            regionNames.add(region.name)
        }
        return Country(countryName, regionNames)
    }

    /**
     * Empty input gives an empty list.
     */
    fun toCountries(dtos: List<CountryDto>): List<Country> =
        dtos.map(::toCountry)
}
