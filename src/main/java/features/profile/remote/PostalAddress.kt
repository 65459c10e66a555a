/*
 * Gson model of a postal address split into named parts: name, building name, street, town or
 * city, county, postcode and country. Unlike the other profile sections it carries no HAL links,
 * and any part may be null.
 */
package features.profile.remote

import com.google.gson.annotations.SerializedName

class PostalAddress {
    /**
     * Name
     */
    @SerializedName("name")
    val name: String? = null

    /**
     * Building name
     */
    @SerializedName("buildingName")
    val buildingName: String? = null

    /**
     * Street
     */
    @SerializedName("street")
    val street: String? = null

    /**
     * Town
     */
    @SerializedName("townCity")
    val townCity: String? = null

    /**
     * County
     */
    @SerializedName("county")
    val county: String? = null

    /**
     * Postcode
     */
    @SerializedName("postcode")
    val postcode: String? = null

    /**
     * Country
     */
    @SerializedName("country")
    val country: String? = null
}
