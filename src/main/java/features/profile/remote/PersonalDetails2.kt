/*
 * Gson model of an employee's personal details: title and three name parts, date of birth, sex, a
 * postal address and HAL links. Every field is a nullable val that starts as null, so keys missing
 * from the JSON stay null.
 */
package features.profile.remote

import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import app.absence.dto.HalLinksDto

class PersonalDetails2 {
    @SerializedName("title")
    val title: String? = null

    @SerializedName("firstName")
    val firstName: String? = null

    @SerializedName("middleName")
    val middleName: String? = null

    @SerializedName("lastName")
    val lastName: String? = null

    @SerializedName("dateOfBirth")
    val dateOfBirth: LocalDate? = null

    @SerializedName("sex")
    val sex: String? = null

    /**
     * The address is three free-text lines plus town, county, postcode and country, the same shape
     * EmergencyContact2 uses. PostalAddress instead has named building and street fields.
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

    @SerializedName("_links")
    val links: HalLinksDto? = null
}
