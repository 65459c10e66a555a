package app.profile

import features.profile.data.dtos.CountryDto
import na.GET
import v8.Single

interface CountryApi {
    /**
     * Returns every country in one call.
     */
    @GET("Country/GetAllCountries")
    fun getAllCountries(): Single<List<CountryDto>>
}
