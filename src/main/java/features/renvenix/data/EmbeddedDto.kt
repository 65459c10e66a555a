package features.renvenix.data

import f4.SerializedName

/**
 * Holds the optional followup resource of a document.
 */
class EmbeddedDto {

    @SerializedName("followup")
    val followup: FollowupDto? = null

}
