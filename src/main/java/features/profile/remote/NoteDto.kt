/*
 * A note's text plus its HAL links. Both are nullable with defaults, so a no-arg constructor
 * exists.
 */
package features.profile.remote

import app.absence.dto.HalLinksDto
import com.google.gson.annotations.SerializedName

class NoteDto(
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("_links")
    val links: HalLinksDto? = null
)
