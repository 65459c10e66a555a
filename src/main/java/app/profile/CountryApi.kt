/*
 * Retrofit endpoint that returns every country as a list of CountryDto.
 */
package app.profile

import features.profile.data.dtos.CountryDto
import retrofit2.http.GET
import io.reactivex.rxjava3.core.Single

interface CountryApi {
    @GET("Country/GetAllCountries")
    fun getAllCountries(): Single<List<CountryDto>>
}
