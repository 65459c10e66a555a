/*
 * Holds the pending count, which stays 0 when the JSON omits it because the initializer runs
 * before Gson fills fields.
 */
package app.absence.dto2

import com.google.gson.annotations.SerializedName

class PendingDto {
    @SerializedName("count")
    var count: Int = 0
        private set
}
