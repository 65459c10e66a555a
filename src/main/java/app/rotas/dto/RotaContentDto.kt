/*
 * Gson shape of a HAL response holding embedded rota groups and links, each null when absent.
 */
package app.rotas.dto

import com.google.gson.annotations.SerializedName
import app.absence.dto.HalLinksDto

data class RotaContentDto(
    @SerializedName("_embedded")
    val rotaLists: RotaGroupItem? = null,
    @SerializedName("_links")
    val links: HalLinksDto? = null
)
