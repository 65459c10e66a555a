/*
 * Converts a remote PostalAddress into a CompanyLocation, replacing each null part with an empty
 * string. The arguments are positional, so their order must match CompanyLocation's constructor.
 */
package app.profile

import features.profile.domain.models.CompanyLocation
import features.profile.remote.PostalAddress

object CompanyLocationMapper {
    fun toDomain(postalAddress: PostalAddress): CompanyLocation = CompanyLocation(
        postalAddress.name.orEmpty(), postalAddress.buildingName.orEmpty(), postalAddress.street.orEmpty(),
        postalAddress.townCity.orEmpty(), postalAddress.county.orEmpty(), postalAddress.postcode.orEmpty(),
        postalAddress.country.orEmpty()
    )
}
