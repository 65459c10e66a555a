/*
 * Optional rota and participant objects, each read from a link-relation key in the JSON.
 */
package data

import app.rotas.dto.RotaDto
import com.google.gson.annotations.SerializedName

class RotaLinksDto(
        @field:SerializedName("http://api.cyrevel.com/rels/rota")
        val rota: RotaDto? = null,
        @field:SerializedName("http://api.cyrevel.com/rels/participant")
        val participant: ParticipantDto? = null
)
