/*
 * Participant record mapped by Gson: id is required, while Kotlin callers who omit name and
 * jobTitle get empty strings, and those who omit isSelf and _links get null.
 */
package data

import app.absence.dto.HalLinksDto
import com.google.gson.annotations.SerializedName

class ParticipantDto constructor(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String? = "",
        @SerializedName("jobTitle") val jobTitle: String? = "",
        @SerializedName("isSelf") val self: Boolean? = null,
        @SerializedName("_links") val links: HalLinksDto? = null
)
