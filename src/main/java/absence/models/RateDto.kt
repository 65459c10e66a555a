/*
 * Gson model for one named rate; with its defaults, value reads 0f when the JSON omits it.
 */
package absence.models

import com.google.gson.annotations.SerializedName

class RateDto {
    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("value")
    var value: Float = 0f
        private set
}
