package app.rotas.dto

import com.google.gson.annotations.SerializedName
import features.absence.planned.data.dtos.UrlHrefDto

/**
 * HAL links of a rota: its participant and the rota itself.
 */
data class RotaLinkUrls(
    @SerializedName("http://api.cyrevel.com/rels/participant")
    val participant: UrlHrefDto? = null,
    @SerializedName("http://api.cyrevel.com/rels/rota")
    val rota: UrlHrefDto? = null
)
