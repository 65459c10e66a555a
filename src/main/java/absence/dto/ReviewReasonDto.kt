/*
 * Gson model of one review reason with a title, description, type and HAL links, each nullable.
 */
package absence.dto

import com.google.gson.annotations.SerializedName
import app.absence.dto.HalLinksDto

class ReviewReasonDto {
    @SerializedName("title")
    val title: String? = null

    @SerializedName("description")
    val description: String? = null

    @SerializedName("type")
    val type: String? = null

    @SerializedName("_links")
    val links: HalLinksDto? = null
}
