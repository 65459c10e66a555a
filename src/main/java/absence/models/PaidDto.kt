/*
 * Gson model for the rate list under the "paid" key; the private setter leaves it read-only to
 * other code.
 */
package absence.models

import com.google.gson.annotations.SerializedName

class PaidDto {
    @SerializedName("paid")
    var paid: RateListDto? = null
        private set
}
