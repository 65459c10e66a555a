/*
 * Maps a HAL-style emergency-contacts resource: the embedded contacts wrapper plus its links,
 * reached as embedded?.contacts.
 */
package features.profile.remote

import app.absence.dto.HalLinksDto
import com.google.gson.annotations.SerializedName

class EmergencyContactsDto {
    @SerializedName("_embedded")
    val embedded: EmbeddedContactsDto? = null

    @SerializedName("_links")
    val links: HalLinksDto? = null
}
