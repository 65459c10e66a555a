/*
 * Gson model of one document. Every field is nullable and defaults to null, so any key missing
 * from the JSON is simply left null.
 */
package features.renvenix.data

import app.absence.dto.HalLinksDto
import com.google.gson.annotations.SerializedName
import java.time.LocalDateTime

class DocumentDto {

    @SerializedName("name")
    val name: String? = null

    @SerializedName("type")
    val type: String? = null

    @SerializedName("size")
    val size: String? = null

    @SerializedName("createdBy")
    val createdBy: String? = null

    @SerializedName("createdAt")
    val createdAt: LocalDateTime? = null

    @SerializedName("modifiedBy")
    val modifiedBy: String? = null

    @SerializedName("modifiedAt")
    val modifiedAt: LocalDateTime? = null

    @SerializedName("documentId")
    val documentId: String? = null

    /**
     * Holds the optional follow-up data, read by DocumentMapper.
     */
    @SerializedName("_embedded")
    val embedded: EmbeddedDto? = null

    /**
     * The HAL link block, which supplies the self, followup and delete URLs.
     */
    @SerializedName("_links")
    val links: HalLinksDto? = null

}
