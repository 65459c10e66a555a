/*
 * Gson model of a follow-up, holding its due date and lapsed flag.
 */
package features.renvenix.data

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

class FollowupDto {

    @SerializedName("date")
    val date: LocalDate? = null

    @SerializedName("lapsed")
    val lapsed: Boolean? = null

}
