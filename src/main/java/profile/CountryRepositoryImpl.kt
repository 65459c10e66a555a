/*
 * Country list source that passes the profile API's country request straight through, with no
 * caching or mapping.
 */
package profile

import app.profile.ProfileApi2
import features.profile.domain.models.Country
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class CountryRepositoryImpl @Inject constructor(private val api: ProfileApi2) : CountryRepository {
    override fun getCountries(): Single<List<Country>> = api.getCountries()
}
