/*
 * Gson model of a single href link target, which is null when absent.
 */
package features.absence.planned.data.dtos

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UrlHrefDto(
    @SerializedName("href") val href: String? = null
) : Serializable
