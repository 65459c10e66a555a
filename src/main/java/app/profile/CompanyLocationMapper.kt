package app.profile

import features.profile.domain.models.CompanyLocation
import features.profile.remote.PostalAddress

object CompanyLocationMapper {
    /**
     * Arguments are positional, so their order must match CompanyLocation's constructor
     * parameters.
     */
    fun toDomain(postalAddress: PostalAddress): CompanyLocation = CompanyLocation(
        postalAddress.name, postalAddress.buildingName, postalAddress.street,
        postalAddress.townCity, postalAddress.county, postalAddress.postcode,
        postalAddress.country
    )
}
