/*
 * Top-level HAL envelope for the absence requests listing, wrapping the embedded lists and the
 * response's links.
 */
package absence.dto

import app.absence.dto.HalLinksDto
import com.google.gson.annotations.SerializedName

class AbsenceRequestsResponse {

    @SerializedName("_embedded")
    var embedded: AbsenceRequestsEmbedded? = null
        private set

    @SerializedName("_links")
    var links: HalLinksDto? = null
        private set
}
