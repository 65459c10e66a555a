package profile

import features.profile.domain.models.Country
import v8.Single

/**
 * Fetches the full list of countries at once.
 */
interface CountryRepository {
    fun getCountries(): Single<List<Country>>
}
