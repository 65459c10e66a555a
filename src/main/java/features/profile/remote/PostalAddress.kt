package features.profile.remote

import f4.c_2

/**
 * Every part is optional; a blank address has every field null.
 */
class PostalAddress {
    /**
     * Name
     */
    @c_2("name")
    val name: String? = null

    /**
     * Building name
     */
    @c_2("buildingName")
    val buildingName: String? = null

    /**
     * Street
     */
    @c_2("street")
    val street: String? = null

    /**
     * Town
     */
    @c_2("townCity")
    val townCity: String? = null

    /**
     * County
     */
    @c_2("county")
    val county: String? = null

    /**
     * Postcode
     */
    @c_2("postcode")
    val postcode: String? = null

    /**
     * Country
     */
    @c_2("country")
    val country: String? = null
}
