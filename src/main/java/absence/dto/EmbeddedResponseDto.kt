/*
 * Top-level response wrapper that exposes the HAL-style "_embedded" block as AbsencesEmbeddedDto.
 */
package absence.dto

import com.google.gson.annotations.SerializedName

class EmbeddedResponseDto {

    @SerializedName("_embedded")
    val embedded: AbsencesEmbeddedDto? = null
}
