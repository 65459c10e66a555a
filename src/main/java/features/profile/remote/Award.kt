/*
 * Gson model of an award or agreement, its classification and HAL links, all nullable.
 */
package features.profile.remote

import com.google.gson.annotations.SerializedName
import app.absence.dto.HalLinksDto

class Award(
    @SerializedName("awardOrAgreement")
    val awardOrAgreement: String? = null,
    @SerializedName("classification")
    val classification: String? = null,
    @SerializedName("_links")
    val links: HalLinksDto? = null,
)
