/*
 * Gson wrapper for the "rates" array; rates stays null, not empty, when the key is missing.
 */
package absence.models

import com.google.gson.annotations.SerializedName

class RateListDto {
    @SerializedName("rates")
    var rates: List<RateDto>? = null
        private set
}
