/*
 * Top-level profile response. The current contract is reached through embedded.current, and HAL
 * links sit alongside it.
 */
package features.profile.remote

import com.google.gson.annotations.SerializedName
import app.absence.dto.HalLinksDto

class ProfileResponse {
    @SerializedName("_embedded")
    val embedded: EmployeeEmbedded? = null

    @SerializedName("_links")
    val links: HalLinksDto? = null
}
