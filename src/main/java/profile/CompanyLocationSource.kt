/*
 * Contract for looking up a company's location by company id.
 */
package profile

import features.profile.domain.models.CompanyLocation
import io.reactivex.rxjava3.core.Maybe

interface CompanyLocationSource {
    fun getCompanyLocation(companyId: String): Maybe<CompanyLocation>
}
