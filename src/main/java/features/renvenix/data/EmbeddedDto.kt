/*
 * Gson wrapper for the "_embedded" object, which holds the optional follow-up.
 */
package features.renvenix.data

import com.google.gson.annotations.SerializedName

class EmbeddedDto {

    @SerializedName("followup")
    val followup: FollowupDto? = null

}
