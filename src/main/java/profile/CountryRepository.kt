/*
 * Contract for loading the list of countries as a single result.
 */
package profile

import features.profile.domain.models.Country
import io.reactivex.rxjava3.core.Single

interface CountryRepository {
    fun getCountries(): Single<List<Country>>
}
