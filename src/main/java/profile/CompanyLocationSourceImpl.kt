/*
 * Fetches a company's postal address from the profile API and maps it to the domain location
 * model. Any failure is logged and swallowed, so callers get an empty Maybe instead of an error.
 */
package profile

import logging.Logger
import app.profile.CompanyLocationMapper
import app.profile.ProfileApi2
import features.profile.domain.models.CompanyLocation
import features.profile.remote.PostalAddress
import javax.inject.Inject
import io.reactivex.rxjava3.core.Maybe

class CompanyLocationSourceImpl @Inject constructor(private val api: ProfileApi2) :
    CompanyLocationSource {

    private fun toCompanyLocation(address: PostalAddress): CompanyLocation =
        CompanyLocationMapper.toDomain(address)

    /**
     * Always returns true, so onErrorComplete turns every error into completion.
     */
    private fun logLocationError(e: Throwable): Boolean =
        true.also {
            Logger.e(e, "Failed to get company location")
        }

    override fun getCompanyLocation(companyId: String): Maybe<CompanyLocation> =
        api.getLocation(companyId)
            .map(this::toCompanyLocation)
            .onErrorComplete { e -> logLocationError(e) }
}
