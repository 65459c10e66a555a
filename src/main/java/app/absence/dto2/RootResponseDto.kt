/*
 * Top of a HAL response: links plus an embedded collection, each null when its key is absent.
 */
package app.absence.dto2

import app.absence.dto.HalLinksDto
import com.google.gson.annotations.SerializedName

class RootResponseDto(
    @SerializedName("_links")
    val links: HalLinksDto? = null,
    @SerializedName("_embedded")
    val embedded: CollectionDto? = null
)
