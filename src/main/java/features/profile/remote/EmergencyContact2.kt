/*
 * Gson model of one emergency contact: names, a postal address, three phone numbers, a
 * relationship, a primary-contact flag and HAL links. Every text field is nullable and starts as
 * null.
 */
package features.profile.remote

import com.google.gson.annotations.SerializedName
import app.absence.dto.HalLinksDto

class EmergencyContact2 {
    @SerializedName("firstName")
    val firstName: String? = null

    @SerializedName("lastName")
    val lastName: String? = null

    /**
     * The address is three free-text lines followed by town, county, postcode and country, the
     * same shape PersonalDetails2 uses.
     */
    @SerializedName("address1")
    val address1: String? = null

    @SerializedName("address2")
    val address2: String? = null

    @SerializedName("address3")
    val address3: String? = null

    @SerializedName("town")
    val town: String? = null

    @SerializedName("county")
    val county: String? = null

    @SerializedName("postcode")
    val postcode: String? = null

    @SerializedName("country")
    val country: String? = null

    @SerializedName("mobilePhone")
    val mobilePhone: String? = null

    @SerializedName("homePhone")
    val homePhone: String? = null

    @SerializedName("workPhone")
    val workPhone: String? = null

    @SerializedName("relationship")
    val relationship: String? = null

    /**
     * This is a non-null Boolean that starts as false. It stays false when the key is absent,
     * because the no-argument constructor runs the initialiser before Gson sets any field.
     */
    @SerializedName("primaryContact")
    val primaryContact = false

    @SerializedName("_links")
    val links: HalLinksDto? = null
}
