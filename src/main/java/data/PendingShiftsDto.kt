/*
 * Pending shifts response. count is private, so callers can read only embedded.
 */
package data

import com.google.gson.annotations.SerializedName

class PendingShiftsDto {
    @SerializedName("count")
    private var count = 0

    @SerializedName("_embedded")
    var embedded: ShiftListDto? = null
        private set
}
