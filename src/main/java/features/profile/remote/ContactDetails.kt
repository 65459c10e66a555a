/*
 * Gson model of an employee's account and personal emails, phone numbers, work extension and HAL
 * links. Each field is a val that starts as null, and Gson fills it by reflection, so a key
 * missing from the JSON leaves it null.
 */
package features.profile.remote

import com.google.gson.annotations.SerializedName
import app.absence.dto.HalLinksDto

class ContactDetails {
    @SerializedName("accountEmail")
    val accountEmail: String? = null

    @SerializedName("personalEmail")
    val personalEmail: String? = null

    @SerializedName("mobilePhone")
    val mobilePhone: String? = null

    @SerializedName("homePhone")
    val homePhone: String? = null

    @SerializedName("workPhone")
    val workPhone: String? = null

    @SerializedName("workExtension")
    val workExtension: String? = null

    @SerializedName("_links")
    val links: HalLinksDto? = null
}
