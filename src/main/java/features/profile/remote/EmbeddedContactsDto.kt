/*
 * Wraps the contacts list found inside a HAL-style "_embedded" object.
 */
package features.profile.remote

import com.google.gson.annotations.SerializedName

class EmbeddedContactsDto {
    @SerializedName("contacts")
    val contacts: MutableList<EmergencyContact2>? = null
}
