/*
 * Top-level fetchRotaList response holding the embedded rota summary and HAL links, both optional.
 */
package data

import app.absence.dto.HalLinksDto
import com.google.gson.annotations.SerializedName

data class RotaRootDto(
    @SerializedName("_embedded")
    val rotaSummary: RotasSummaryDto? = null,
    @SerializedName("_links")
    val links: HalLinksDto? = null
)
